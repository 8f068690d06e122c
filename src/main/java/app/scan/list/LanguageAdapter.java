/*
 * Shows selectable languages as rows with a flag image and a name. The constructor copies the
 * given languages into its own list, so later changes to the caller's list do not reach the rows.
 * It also keeps the popup window and listener in public fields, reachable from the
 * LanguageClickListener that each row gets with this adapter and its index.
 */
package app.scan.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Language;
import app.scanner.markers.TaggedItem;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    public PopupWindow popupWindow;
    public TaggedItem listener;
    /**
     * Owned by the adapter: addAll fills it once in the constructor, so it never shares storage
     * with the caller's list.
     */
    public List<Language> languages = new ArrayList<>();

    public class LanguageHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView flagView;
        public AppCompatTextView languageView;

        public LanguageHolder(View view) {
            super(view);
            // Initialize views
            this.languageView = (AppCompatTextView) view.findViewById(R.id.language);
            this.flagView = (AppCompatImageView) view.findViewById(R.id.flag);
        }
    }

    public LanguageAdapter(Context context, List<Language> list, PopupWindow popupWindow, TaggedItem listener) {
        new ArrayList<>();
        // Add languages to list
        this.languages.addAll(list);
        this.popupWindow = popupWindow;
        this.listener = listener;
        // Create list of unsupported languages
        new LinkedList(
                Arrays.asList(BaseApplication.appContext.getResources().getStringArray(R.array.languages_not_supported)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageHolder languageHolder = (LanguageHolder) holder;
        Picasso picasso = new Picasso.Builder(languageHolder.flagView.getContext()).build();
        // The flag path comes from the language code. A code of "fr" loads flag/fr.png from the
        // app's assets, so each listed code needs a matching PNG there.
        Uri uri = Uri.parse("file:///android_asset/flag/" + ((Language) this.languages.get(i)).getLanguageCode() + ".png");
        // Load the flag image
        picasso.load(uri).into(languageHolder.flagView, null);
        languageHolder.languageView.setText(((Language) this.languages.get(i)).getLanguage());
        // The listener receives the index from bind time along with this adapter.
        languageHolder.itemView.setOnClickListener(new LanguageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LanguageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_selection, viewGroup, false));
    }
}
