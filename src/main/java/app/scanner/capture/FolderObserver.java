/*
 * Applies each delivered document list to an OcrScanFragment. It stops the spinner, stores the
 * list, and then either builds a new DocumentListAdapter and wrapper in a one-column grid or shows
 * the no-data layout. The logic matches DocumentsObserver except for the layout names and the
 * final adapter flag.
 */
package app.scanner.capture;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.lifecycle.Observer;

import app.model.Document;
import app.scan.list.DocumentListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class FolderObserver implements Observer /* observer */ {

    public final OcrScanFragment fragment;

    public FolderObserver(OcrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OcrScanFragment fragment = this.fragment;
        List<Document> list = (List<Document>) obj;
        fragment.showLoading(false);
        // The adapter built below reads this same list object.
        fragment.documents = list;
        // Zero documents take the else branch, which shows noDataLayout and hides both the list
        // and the spinner.
        if (list.size() > 0) {
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            // collects the first five documents; the list is not used further
            ArrayList<Document> preview = new ArrayList<>();
            int last = fragment.documents.size() - 1;
            for (int i = 0; i <= last; i++) {
                if (preview.size() <= 4) {
                    preview.add(fragment.documents.get(i));
                }
            }
            fragment.adapter = new f.a.a.a.d_2();
            // The fragment fills two constructor parameters, and the trailing false sets this list
            // apart from the DocScanFragment list.
            AtomicReference reference = fragment.adapterRef = new AtomicReference<>(new DocumentListAdapter(fragment.getActivity(),
                    "My Documents", fragment.documents, fragment, fragment.repository, fragment, false));
            // The wrapper, not the DocumentListAdapter, is what the RecyclerView receives as its
            // adapter.
            fragment.adapter.h((f.a.a.a.a_2) reference.get());
            // Arguments 1 and 1 give one span in vertical orientation, so the items form a single
            // column.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);
            fragment.binding.recyclerView.setLayoutManager(manager);
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.loadingLayout.setVisibility(View.GONE);
        }
    }
}
