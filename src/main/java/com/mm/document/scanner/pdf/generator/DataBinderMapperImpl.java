/*
 * Maps layout resource ids and root view tags to generated data binding classes for this module's
 * layouts. getDataBinder looks the id up in layoutIds to get a local index, checks the root view's
 * tag against the one string that index accepts, and builds the matching binding class.
 * getLayoutId goes the other way through LayoutTagMap. The layoutIds table, the switch in
 * getDataBinder and LayoutTagMap hold the same 17 layouts and must change together, and layouts of
 * other modules are left to the mappers returned by collectDependencies.
 */
package com.mm.document.scanner.pdf.generator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.CropBindingImpl;
import app.binding.FilterBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityOcrtextBindingImpl;
import app.binding.ActivityOnBoard2BindingImpl;
import app.binding.ActivityPermissionsBindingImpl;
import app.binding.ActivityPhotoEditorBindingImpl;
import app.binding.BottomPdfSelectionFragmentBindingImpl;
import app.binding.BottomSheetBindingImpl;
import app.binding.DocScanFragmentBindingImpl;
import app.binding.FragmentBottomSeekBarBindingImpl;
import app.binding.FragmentBottomSheetDialogBindingImpl;
import app.binding.LoadingLayoutBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.OcrBindingImpl;
import app.binding.PremiumDialogLayoutBindingImpl;
import app.binding.ShopNowFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout resource ids to generated binding classes for the 17 layouts of this module.
 * Layouts not listed here give null from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local index from 1 to 17 used by the switch in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so any value of 0 or below means the layout
     * is not handled here. When adding a layout, extend this table, the switch and LayoutTagMap
     * together.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // Indices run in alphabetical order of layout name; a new layout can take 18 as long as a
        // case 18 is added to getDataBinder, since an index without a case falls to the default
        // and yields null.
        layoutIds.put(R.layout.activity_crop_image, 1);
        layoutIds.put(R.layout.activity_filters, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_ocrtext, 4);
        layoutIds.put(R.layout.activity_on_board2, 5);
        layoutIds.put(R.layout.activity_permissions, 6);
        layoutIds.put(R.layout.activity_photo_editor, 7);
        layoutIds.put(R.layout.bottom_pdf_selection_fragment, 8);
        layoutIds.put(R.layout.bottom_sheet, 9);
        layoutIds.put(R.layout.doc_scan_fragment, 10);
        layoutIds.put(R.layout.fragment_bottom_seek_bar, 11);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog, 12);
        layoutIds.put(R.layout.loading_layout, 13);
        layoutIds.put(R.layout.main_layout, 14);
        layoutIds.put(R.layout.ocr_scan_fragment, 15);
        layoutIds.put(R.layout.premium_dialog_layout, 16);
        // shop_now_fragment holds the highest index; the capacity of 17 given above matches the
        // entry count, and the array grows if more are put.
        layoutIds.put(R.layout.shop_now_fragment, 17);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the mappers of the two modules this one depends on, so layout ids this mapper
        // does not recognise can still be resolved by the data binding runtime through them.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new team.clevel.documentscanner.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Unknown ids give 0 here and fall through to the null at the end, which tells the caller
        // this mapper does not handle the layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a variant, so it is
            // treated as an error rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case both validates the tag and picks the class, so a root whose tag names a
            // different known layout still throws; for example, a bottom_sheet root passed with
            // the activity_main id fails case 3.
            switch (localizedLayoutId) {
                case 1:
                    // Only the tag ending in _0 is accepted for each layout. For example,
                    // activity_crop_image gives index 1 and must carry
                    // "layout/activity_crop_image_0" to get a CropBindingImpl, a class not named
                    // after its layout.
                    if ("layout/activity_crop_image_0".equals(tag)) {
                        return new CropBindingImpl(dataBindingComponent, view);
                    }
                    // The message includes the received tag so the mismatching value can be seen.
                    throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_filters_0".equals(tag)) {
                        return new FilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_ocrtext_0".equals(tag)) {
                        return new ActivityOcrtextBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ocrtext is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_on_board2_0".equals(tag)) {
                        return new ActivityOnBoard2BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_board2 is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_permissions_0".equals(tag)) {
                        return new ActivityPermissionsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_photo_editor_0".equals(tag)) {
                        return new ActivityPhotoEditorBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_editor is invalid. Received: " + tag);
                case 8:
                    if ("layout/bottom_pdf_selection_fragment_0".equals(tag)) {
                        return new BottomPdfSelectionFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_pdf_selection_fragment is invalid. Received: " + tag);
                case 9:
                    if ("layout/bottom_sheet_0".equals(tag)) {
                        return new BottomSheetBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
                case 10:
                    if ("layout/doc_scan_fragment_0".equals(tag)) {
                        return new DocScanFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for doc_scan_fragment is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_bottom_seek_bar_0".equals(tag)) {
                        return new FragmentBottomSeekBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_seek_bar is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_bottom_sheet_dialog_0".equals(tag)) {
                        return new FragmentBottomSheetDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog is invalid. Received: " + tag);
                case 13:
                    if ("layout/loading_layout_0".equals(tag)) {
                        return new LoadingLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
                case 14:
                    // main_layout binds to MainBindingImpl, while activity_main at case 3 binds to
                    // ActivityMainBindingImpl; the two similar names must not be swapped.
                    if ("layout/main_layout_0".equals(tag)) {
                        return new MainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_layout is invalid. Received: " + tag);
                case 15:
                    if ("layout/ocr_scan_fragment_0".equals(tag)) {
                        return new OcrBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ocr_scan_fragment is invalid. Received: " + tag);
                case 16:
                    if ("layout/premium_dialog_layout_0".equals(tag)) {
                        return new PremiumDialogLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_dialog_layout is invalid. Received: " + tag);
                case 17:
                    if ("layout/shop_now_fragment_0".equals(tag)) {
                        return new ShopNowFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shop_now_fragment is invalid. Received: " + tag);
                // Reached only if layoutIds gains a positive index that has no case here.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // For multi-view roots this mapper builds no binding. It returns null for a null or empty
        // array, an unknown layout, or a first view that has a tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when the layout is known and views[0] has no tag, the same condition the
        // single-view method rejects.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup, the same value an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // Unboxes the stored resource id; for example "layout/loading_layout_0" returns
        // R.layout.loading_layout and an unlisted tag returns 0.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Tag strings keyed to layout resource ids, the inverse of the tag checks in getDataBinder. The initial
     * capacity of 17 matches the entry count.
     */
    public static class LayoutTagMap {
        /**
         * A HashMap keyed by the exact tag string, so a lookup matches only on an identical,
         * case-sensitive tag.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(17);

        static {
            // Each key must equal the string checked for the same layout in getDataBinder, or
            // getLayoutId and getDataBinder disagree about that layout.
            layoutTags.put("layout/activity_crop_image_0", Integer.valueOf(R.layout.activity_crop_image));
            layoutTags.put("layout/activity_filters_0", Integer.valueOf(R.layout.activity_filters));
            layoutTags.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            layoutTags.put("layout/activity_ocrtext_0", Integer.valueOf(R.layout.activity_ocrtext));
            layoutTags.put("layout/activity_on_board2_0", Integer.valueOf(R.layout.activity_on_board2));
            layoutTags.put("layout/activity_permissions_0", Integer.valueOf(R.layout.activity_permissions));
            layoutTags.put("layout/activity_photo_editor_0", Integer.valueOf(R.layout.activity_photo_editor));
            layoutTags.put("layout/bottom_pdf_selection_fragment_0", Integer.valueOf(R.layout.bottom_pdf_selection_fragment));
            layoutTags.put("layout/bottom_sheet_0", Integer.valueOf(R.layout.bottom_sheet));
            layoutTags.put("layout/doc_scan_fragment_0", Integer.valueOf(R.layout.doc_scan_fragment));
            layoutTags.put("layout/fragment_bottom_seek_bar_0", Integer.valueOf(R.layout.fragment_bottom_seek_bar));
            layoutTags.put("layout/fragment_bottom_sheet_dialog_0", Integer.valueOf(R.layout.fragment_bottom_sheet_dialog));
            layoutTags.put("layout/loading_layout_0", Integer.valueOf(R.layout.loading_layout));
            layoutTags.put("layout/main_layout_0", Integer.valueOf(R.layout.main_layout));
            layoutTags.put("layout/ocr_scan_fragment_0", Integer.valueOf(R.layout.ocr_scan_fragment));
            layoutTags.put("layout/premium_dialog_layout_0", Integer.valueOf(R.layout.premium_dialog_layout));
            layoutTags.put("layout/shop_now_fragment_0", Integer.valueOf(R.layout.shop_now_fragment));
        }
    }
}
