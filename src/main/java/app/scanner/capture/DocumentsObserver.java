/*
 * Applies each delivered document list to a DocScanFragment. It stops the spinner and stores the
 * list, then either shows a single-column list over it or shows the empty layout. Every non-empty
 * delivery builds a new DocumentListAdapter and a new adapter wrapper, replacing the fragment's
 * adapter and adapterRef.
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

public final class DocumentsObserver implements Observer /* observer */ {

    public final DocScanFragment fragment;

    public DocumentsObserver(DocScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DocScanFragment fragment = this.fragment;
        List<Document> list = (List<Document>) obj;
        fragment.showLoading(false);
        // Replaces the empty list set in onViewCreated; the adapter built below is given this same
        // list.
        fragment.documents = list;
        // An empty list takes the else branch, which hides the list and the spinner and shows the
        // empty layout.
        if (list.size() > 0) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            // collects the first five documents; the list is not used further
            ArrayList<Document> preview = new ArrayList<>();
            int last = fragment.documents.size() - 1;
            for (int i = 0; i <= last; i++) {
                if (i <= 4) {
                    preview.add(fragment.documents.get(i));
                }
            }
            fragment.adapter = new f.a.a.a.d_2();
            // The fragment fills two constructor parameters. The trailing true is the only
            // argument that differs from FolderObserver's call.
            AtomicReference reference = fragment.adapterRef = new AtomicReference<>(new DocumentListAdapter(fragment.getActivity(),
                    "My Documents", fragment.documents, fragment, fragment.repository, fragment, true));
            // The new DocumentListAdapter is handed to the wrapper, and the wrapper, not the
            // DocumentListAdapter itself, becomes the RecyclerView's adapter.
            fragment.adapter.h((f.a.a.a.a_2) reference.get());
            // Span count 1 with orientation 1 (vertical) lays the documents out in one column.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);
            fragment.binding.recyclerView.setLayoutManager(manager);
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.loadingLayout.setVisibility(View.GONE);
        }
    }
}
