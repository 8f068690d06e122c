/*
 * Supplies three onboarding pages to a ViewPager. The constructor fills pages with an image, a
 * title and a description for each. instantiateItem inflates on_board_lay for a position, loads
 * the image with Picasso, sets both texts, adds the page to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem both depend on that key being the view.
 */
package app.scan.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.BannerItem;

import com.mm.document.scanner.pdf.generator.R;

import com.squareup.picasso.Picasso;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnBoardPagerAdapter extends PagerAdapter {
   public Context context;
   public List<BannerItem> pages;

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      View page = LayoutInflater.from(this.context).inflate(R.layout.on_board_lay, container, false);
      ImageView img = (ImageView)page.findViewById(R.id.imgg);
      TextView tvTitle = (TextView)page.findViewById(R.id.tvTilee);
      TextView tvDescription = (TextView)page.findViewById(R.id.tvDescriptionn);
      // A new Picasso instance is built from the context each time a page is created.
      Picasso picasso = new Picasso.Builder(this.context).build();
      int imgRes = this.pages.get(position).getImgRes();
      // A zero id names no drawable. In that case the page fails with IllegalArgumentException
      // before anything is added to the container.
      if (imgRes == 0) {
         throw new IllegalArgumentException("Resource ID must not be zero.");
      }
      // Passing a null callback means the result of the load is not reported.
      picasso.load(imgRes).into(img, null);
      tvTitle.setText((this.pages.get(position)).getTitle());
      tvDescription.setText((this.pages.get(position)).getDescription());
      // The page must be added to the container here, because the pager expects instantiateItem to
      // attach the view it returns.
      container.addView(page);
      return page;
   }

   @Override
   public int getCount() {
      return this.pages.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // A page matches only the same View object that instantiateItem returned.
      return view == object;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // The object is the view that instantiateItem returned, so this cast holds.
      container.removeView((View)object);
   }

    public OnBoardPagerAdapter(Context context) {
      this.context = context;
      // getCount returns the list size, so three entries give three pages.
      this.pages = new ArrayList<>();
      // Page order follows insertion order.
      this.pages.add(new BannerItem(R.drawable.onboard_doc_scan, "Document Scanning", context.getResources().getString(R.string.doc_disc)));
      this.pages.add(new BannerItem(R.drawable.onboard_ocr, "OCR Scanning", context.getResources().getString(R.string.sca_disc)));
      this.pages.add(new BannerItem(R.drawable.onboard_shop, "Scan,Search & Shop", context.getResources().getString(R.string.shop_disc)));
   }
}
