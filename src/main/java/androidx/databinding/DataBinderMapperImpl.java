package androidx.databinding;

import android.view.View;

/**
 * The app's data-binding mapper, which the data-binding compiler would generate: finds the
 * binding class of a layout from the tag its root carries ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (tag.toString()) {
            case "layout/popup_privacy_police_0":
                return new com.syneren.exe.databinding.PopupPrivacyPoliceBindingImpl(component, view);
            case "layout/activity_login_0":
                return new cn.ralberex.module_login.databinding.ActivityLoginBindingImpl(component, view);
            case "layout/activity_register_0":
                return new cn.ralberex.module_login.databinding.ActivityRegisterBindingImpl(component, view);
            case "layout/activity_forgot_password_0":
                return new cn.ralberex.module_login.databinding.ActivityForgotPasswordBindingImpl(component, view);
            case "layout/activity_qrcode_scan_0":
                return new cn.ralberex.module_base.databinding.ActivityQrcodeScanBindingImpl(component, view);
            case "layout/fragment_home_0":
                return new com.galnevo.module_home.databinding.FragmentHomeBindingImpl(component, view);
            case "layout/fragment_nearby_list_0":
                return new com.galnevo.module_home.databinding.FragmentNearbyListBindingImpl(component, view);
            case "layout/fragment_vip_list_0":
                return new com.galnevo.module_home.databinding.FragmentVipListBindingImpl(component, view);
            case "layout/fragment_recommend_list_0":
                return new com.galnevo.module_home.databinding.FragmentRecommendListBindingImpl(component, view);
            case "layout/fragment_sale_list_0":
                return new com.galnevo.module_home.databinding.FragmentSaleListBindingImpl(component, view);
            case "layout/activity_search_0":
                return new com.galnevo.module_home.databinding.ActivitySearchBindingImpl(component, view);
            case "layout/activity_search_result_0":
                return new com.galnevo.module_home.databinding.ActivitySearchResultBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout a root tag ("layout/NAME_0") names, or 0. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        try {
            return com.syneren.exe.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
