/*
 * Maps a bound layout's root view to its binding class, and a root tag to its layout id.
 * getDataBinder reads the tag on the root, matches its text against a fixed list of
 * "layout/NAME_0" values, and builds the matching binding class from one of several module
 * packages, passing the component and view through. getLayoutId goes the other way: it strips the
 * tag down to NAME and reads that field of a layout resource class by reflection. The other two
 * lookups give null for any input.
 */
package androidx.databinding;

import android.view.View;

/**
 * The app's data-binding mapper, which the data-binding compiler would generate: finds the
 * binding class of a layout from the tag its root carries ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only the root's tag decides the class; the layoutId argument plays no part in the
        // choice.
        Object tag = view.getTag();
        // A root with no tag throws a RuntimeException before the switch, so it never yields null
        // the way an unknown tag does.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The switch compares string content, so the tag may be any object whose toString gives
        // the exact text; "layout/activity_main" or "Layout/activity_main_0" fall through to the
        // default.
        switch (tag.toString()) {
            case "layout/popup_privacy_police_0":
                // Each case builds a new binding around the given view and component and caches
                // nothing, so two calls with one view give two binding objects.
                return new com.syneren.exe.databinding.PopupPrivacyPoliceBindingImpl(component, view);
            case "layout/activity_login_0":
                return new cn.ralberex.module_login.databinding.ActivityLoginBindingImpl(component, view);
            case "layout/activity_register_0":
                return new cn.ralberex.module_login.databinding.ActivityRegisterBindingImpl(component, view);
            case "layout/activity_forgot_password_0":
                return new cn.ralberex.module_login.databinding.ActivityForgotPasswordBindingImpl(component, view);
            case "layout/activity_qrcode_scan_0":
                return new cn.ralberex.module_base.databinding.ActivityQrcodeScanBindingImpl(component, view);
            case "layout/activity_main_0":
                return new com.syneren.exe.databinding.ActivityMainBindingImpl(component, view);
            case "layout/fragment_home_nav_0":
                return new com.syneren.exe.databinding.FragmentHomeNavBindingImpl(component, view);
            case "layout/layout_mine_login_0":
                return new com.ixtanix.module_mine.databinding.LayoutMineLoginBindingImpl(component, view);
            case "layout/fragment_mine_0":
                return new com.ixtanix.module_mine.databinding.FragmentMineBindingImpl(component, view);
            case "layout/activity_user_info_0":
                return new com.ixtanix.module_mine.databinding.ActivityUserInfoBindingImpl(component, view);
            case "layout/activity_vip_power_0":
                return new com.ixtanix.module_mine.databinding.ActivityVipPowerBindingImpl(component, view);
            case "layout/activity_customer_service_0":
                return new com.ixtanix.module_mine.databinding.ActivityCustomerServiceBindingImpl(component, view);
            case "layout/activity_setting_0":
                return new com.ixtanix.module_mine.databinding.ActivitySettingBindingImpl(component, view);
            case "layout/activity_setting_password_0":
                return new com.ixtanix.module_mine.databinding.ActivitySettingPasswordBindingImpl(component, view);
            case "layout/activity_setting_phone_0":
                return new com.ixtanix.module_mine.databinding.ActivitySettingPhoneBindingImpl(component, view);
            case "layout/activity_revoked_0":
                return new com.ixtanix.module_mine.databinding.ActivityRevokedBindingImpl(component, view);
            case "layout/activity_revoked_form_0":
                return new com.ixtanix.module_mine.databinding.ActivityRevokedFormBindingImpl(component, view);
            case "layout/activity_publish_list_0":
                return new com.ixtanix.module_mine.databinding.ActivityPublishListBindingImpl(component, view);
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
            case "layout/activity_car_infomation_0":
                return new com.galnevo.module_home.databinding.ActivityCarInfomationBindingImpl(component, view);
            case "layout/activity_worker_information_0":
                return new com.galnevo.module_home.databinding.ActivityWorkerInformationBindingImpl(component, view);
            case "layout/activity_auction_infomation_0":
                return new com.galnevo.module_home.databinding.ActivityAuctionInfomationBindingImpl(component, view);
            case "layout/activity_tool_information_0":
                return new com.galnevo.module_home.databinding.ActivityToolInformationBindingImpl(component, view);
            case "layout/fragment_calc_price_0":
                return new com.galnevo.module_home.databinding.FragmentCalcPriceBindingImpl(component, view);
            case "layout/activity_item_detail_0":
                return new com.galnevo.module_home.databinding.ActivityItemDetailBindingImpl(component, view);
            case "layout/activity_company_detail_0":
                return new com.galnevo.module_home.databinding.ActivityCompanyDetailBindingImpl(component, view);
            case "layout/activity_info_detail_0":
                return new com.galnevo.module_home.databinding.ActivityInfoDetailBindingImpl(component, view);
            case "layout/activity_sale_detail_0":
                return new com.galnevo.module_home.databinding.ActivitySaleDetailBindingImpl(component, view);
            case "layout/activity_worker_detail_0":
                return new com.galnevo.module_home.databinding.ActivityWorkerDetailBindingImpl(component, view);
            case "layout/activity_publish_detail_0":
                return new com.galnevo.module_home.databinding.ActivityPublishDetailBindingImpl(component, view);
            case "layout/activity_publish_home_0":
                return new com.galnevo.module_home.databinding.ActivityPublishHomeBindingImpl(component, view);
            case "layout/activity_publish_guide_0":
                return new com.galnevo.module_home.databinding.ActivityPublishGuideBindingImpl(component, view);
            case "layout/activity_publish_form_0":
                return new com.galnevo.module_home.databinding.ActivityPublishFormBindingImpl(component, view);
            case "layout/popup_publish_finish_0":
                return new com.galnevo.module_home.databinding.PopupPublishFinishBindingImpl(component, view);
            // A tag of the right form whose layout is not listed, or any other text, gives null,
            // so a null result means the tag is not in this list.
            default:
                return null;
        }
    }

    /**
     * This overload, for several root views, returns null whatever views and layoutId it is given.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout a root tag ("layout/NAME_0") names; 0 for a tag that names none. */
    @Override
    public int getLayoutId(String tag) {
        // A tag that passes both checks is at least nine characters long ("layout/_0"), so the
        // substring below can't go out of range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Cuts off the seven characters of "layout/" and the two of "_0", so
            // "layout/fragment_home_0" becomes "fragment_home". That name's static field on
            // com.syneren.exe.R.layout is then read with getInt(null); null works because the
            // field is static and needs no instance.
            return com.syneren.exe.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no such field (NoSuchFieldException) or an inaccessible one
            // (IllegalAccessException) ends here as 0, the same answer as a badly formed tag;
            // "layout/_0" reaches this line because its name is empty.
            return 0;
        }
    }

    /**
     * Returns null for every id, so no binding-variable id is given a name here.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
