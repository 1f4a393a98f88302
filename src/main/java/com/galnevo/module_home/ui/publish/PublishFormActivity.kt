/*
 * Collects a listing (cover image, title, phone, category, region, address, open hours,
 * description, detail images) and sends it to HomeViewModel as a map of OkHttp request bodies,
 * either as a new post or as an edit. The mode comes from the EXTRA_PAGE_TYPE extra: 1 means edit,
 * where the form is prefilled from a JSON NewsInfoData extra. View callbacks write the picked
 * values into the activity's fields, and each change calls updateProgress to recompute a
 * nine-field progress bar. Results come back through view-model LiveData: an upload result fills
 * an image grid, an edited item is broadcast before the screen closes, and a new item opens a
 * popup.
 */
package com.galnevo.module_home.ui.publish

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.ActivityPublishFormBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.PublishFinishPopup
import app.constants.AppConstants
import app.constants.LabelDictionary
import okhttp3.RequestBody.Companion.toRequestBody
import app.base.BorderUtils
import address.picker.RegionPicker2
import update.NinePhotoListener
import app.misc.CacheConfig
import app.misc.MediaPicker
import databinding.BR
import app.picker.PickerDialogs
import eventbus.EventBus

@Route(path = "/home/fragment/publish_form")
class PublishFormActivity :
    BaseSupportRepoActivity<ActivityPublishFormBinding, HomeViewModel>(),
    NinePhotoListener {
    /**
     * The factory is force-unwrapped, so a null from getInstance throws here; the provider scopes
     * the view model to this activity.
     */
    override fun createViewModel(): HomeViewModel {
        val factory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    // Nine fields count towards the fill-in progress
    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        // Each filled field adds one and the total is scaled to a percentage, e.g. 4 of 9 gives 4
        // / 9f * 100 = 44.4, shown as 44%.
        var progress = 0
        if (getCoverImages().isNotEmpty()) progress++
        if (getTitleText().isNotEmpty()) progress++
        if (getPhoneText().isNotEmpty()) progress++
        if (categoryIndex != -1) progress++
        if (province.isNotEmpty()) progress++
        if (getDetailAddress().isNotEmpty()) progress++
        if (startTime.isNotEmpty()) progress++
        if (endTime.isNotEmpty()) progress++
        if (getContentText().isNotEmpty()) progress++
        val progressValue =
            if (progress == 0) 0 else (progress / 9f) * 100
        // The label and the bar both use the truncated integer, so they always agree; with all
        // nine fields filled, 9 / 9f * 100 gives 100.
        binding.tvProgressTag.text = "信息填写进度${progressValue.toInt()}%"
        binding.pbInput.progress = (progressValue.toInt())
    }

    /**
     * Times are "HH:mm" strings from the picker, or halves of a stored "start-end" value; empty
     * means not chosen yet.
     */
    var startTime = ""
    var endTime = ""
    var district = ""
    var city = ""
    var province = ""
    /**
     * -1 means no category; otherwise it is the position in
     * LabelDictionary.metalTypeLabels.values, sent as "category".
     */
    var categoryIndex = -1

    /**
     * Outside taps and the back key are both disabled, so the popup can only be closed from its
     * own content.
     */
    fun showPublishFinishPopup(context: Context, data: NewsInfoData) {
        val popup = PublishFinishPopup(context)
        popup.mNewsInfoData = data
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.uiEvents.uploadResult.observe(this) {
            // The first element tags the upload: 2 goes to the cover grid and any other tag to the
            // detail grid; the returned URL is added, or an empty string if it is null.
            if (it.first == 2) {
                binding.snpCover.addMoreData(arrayListOf(it.second.url.orEmpty()))
                updateProgress()
            } else {
                binding.snpDetailImages.addMoreData(
                    arrayListOf(it.second.url.orEmpty())
                )
                updateProgress()
            }
        }

        viewModel.uiEvents.newsItem.observe(this) {
            "修改成功".showToast()
            // The list screen behind this one gets the edited item when it shows again.
            EventBus.get<NewsInfoData>(AppConstants.infoUpdateEvent)
                .post(it)
            // The screen closes only after the post, so the edited item has already been
            // broadcast.
            finish()
        }

        viewModel.uiEvents.newsDetail.observe(this) {
            // The view-model value is force-unwrapped, so a null emission throws.
            showPublishFinishPopup(this, it!!)
        }

        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }

    override fun initParam() {}

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    private fun getDetailAddress(): String {
        return binding.etAddressDetail.text.orDefault()
    }

    private fun getContentText(): String {
        return binding.etInputContent.text.orDefault()
    }

    private fun getDescImages(): String {
        // The grid's entries are joined with commas; an empty grid gives an empty string, which
        // counts as unfilled.
        return binding.snpDetailImages.data.joinToString(",")
    }

    private fun getCoverImages(): String {
        return binding.snpCover.data.joinToString(",")
    }

    /**
     * The JSON is read once and parsed only in edit mode.
     */
    private val extraDataBean: String? by lazy {
        intent.getStringExtra("EXTRA_DATA_BEAN")
    }

    /**
     * Comes from the PAGE_TYPE extra, not EXTRA_PAGE_TYPE, with a default of 1, and is sent as the
     * "option" field.
     */
    val pageTypeString: String
        get() = intent.getIntExtra("PAGE_TYPE", 1).toString()

    /**
     * The checkbox maps to "1" when checked and "2" otherwise; edit mode checks it only when
     * mobileVisit is 1.
     */
    private fun getMobileVisit(): String {
        return if (binding.cbMobileShow.isChecked) "1" else "2"
    }

    /**
     * A value of 1 switches the title, the submit label, prefilling, the cover check and the
     * submit call to edit mode.
     */
    private val pageType by lazy {
        intent.getIntExtra("EXTRA_PAGE_TYPE", 0)
    }

    private fun validateForm(): Boolean {
        // Checks run in order, and the first that fails shows its toast and yields false; the
        // cover check is skipped in edit mode, and the times are never required.
        return when {
            getCoverImages().isEmpty() && pageType != 1 -> {
                "请上传消息封面图片".showToast().let { false }
            }

            getTitleText().isEmpty() -> {
                "请输入标题".showToast().let { false }
            }

            getPhoneText().isEmpty() -> {
                "请输入联系电话".showToast().let { false }
            }

            categoryIndex == -1 -> {
                "请选择类别".showToast().let { false }
            }

            province.isEmpty() -> {
                "请选择区域".showToast().let { false }
            }

            getDetailAddress().isEmpty() -> {
                "请输入详细地址".showToast().let { false }
            }

            getContentText().isEmpty() -> {
                "请输入详细内容".showToast().let { false }
            }

            else -> true
        }
    }

    /**
     * In edit mode this is set from the loaded item, and a null id becomes 0.
     */
    var editId = -1
    private fun submitForm() {
        val userInfo = CacheConfig.userInfoCache.get()
        // Unset times fall back to a full day, and the defaults stay in the fields, so later
        // progress counts both times as filled.
        if (startTime.isEmpty()) {
            startTime = "0:00"
        }
        if (endTime.isEmpty()) {
            endTime = "24:00"
        }
        // Every value is wrapped with a null media type, so each part carries no content type; the
        // cover images are passed separately rather than in this map.
        val param = hashMapOf(
            "user" to userInfo?.userId.toSafeInt().toString()
                .toRequestBody(null),
            "category" to categoryIndex.toString()
                .toRequestBody(null),
            "option" to pageTypeString
                .toRequestBody(null),
            "title" to getTitleText()
                .toRequestBody(null),
            "mobile" to getPhoneText()
                .toRequestBody(null),
            "province" to province
                .toRequestBody(null),
            "city" to city.toRequestBody(null),
            "district" to district.toRequestBody(null),
            "detail" to getDetailAddress().toRequestBody(null),
            "time" to "$startTime-$endTime".toRequestBody(null),
            "desc" to getContentText().toRequestBody(null),
            "desc_image" to getDescImages().toRequestBody(null),
            "mobile_visit" to getMobileVisit().toRequestBody(null)
        )
        if (pageType == 1) {
            // Only edits carry "id", and the same id is also passed as a plain argument.
            param["id"] = editId.toString().toRequestBody(null)
            viewModel.saveNewsWithImage(editId.toString(), param, getCoverImages())
        } else {
            viewModel.uploadFile(param, getCoverImages())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setTitle(if (pageType == 1) "修改信息" else "发布信息")
        binding.titleBar.setIconOnClickListener { finish() }
        binding.snpDetailImages.delegate = this
        // Cover picks are added straight to the grid as local results without an upload here; the
        // joined cover list goes to the view model at submit time.
        binding.snpCover.delegate = object : NinePhotoListener {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                MediaPicker.pickMedia(binding.snpCover) {
                    binding.snpCover.addMoreData(arrayListOf(it))
                }
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                binding.snpCover.removeItem(position)
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
            }

        }
        // Brings BorderUtils into scope so that its setBorder extension applies to the array of
        // tag views.
        with(BorderUtils) {
            arrayOf<TextView>(
                binding.tvCoverTag,
                binding.tvTitleTag,
                binding.tvPhoneTag,
                binding.tvClassifyTag,
                binding.tvDetailTag,
                binding.tvAddressTag,
                binding.tvContentTag,
            ).setBorder(color = this@PublishFormActivity.getColor2(R.color.color_e92424))
        }
        if (pageType == 1) {
            binding.tvSubmit.text = "保存"
            // extraDataBean must hold a NewsInfoData JSON string in edit mode.
            val editData = GsonUtils.fromJson(
                extraDataBean, NewsInfoData::class.java
            )
            editId = editData.id ?: 0
            // A category label that is not in the dictionary gives -1, which leaves the form in
            // the no-category state.
            categoryIndex =
                LabelDictionary.metalTypeLabels.values.indexOf(editData.category.orEmpty())
            binding.tvSelectCategory.text = editData.category.orEmpty()
            binding.etInputTitle.setText(editData.title.orEmpty())
            binding.etInputPhone.setText(editData.mobile.orEmpty())
            province = editData.province.orEmpty()
            city = editData.city.orEmpty()
            district = editData.district.orEmpty()
            binding.tvSelectArea.text = "$province$city$district"
            binding.etAddressDetail.setText(editData.detail.orEmpty())
            // For a time such as "8:00-18:00" this gives start "8:00" and end "18:00"; a value
            // without a dash leaves both times empty.
            val times = editData.time?.split("-")
            times?.let {
                if (it.size > 1) {
                    startTime = it[0]
                    endTime = it[1]
                    binding.tvTimeStart.text = startTime
                    binding.tvTimeEnd.text = endTime
                }
            }
            binding.snpCover.data = arrayListOf(editData.image)
            binding.etInputContent.setText(editData.desc)
            binding.cbMobileShow.isChecked = editData.mobileVisit == 1
            if (editData.descImage.orEmpty().isNotEmpty()) {
                val array = ArrayList<String>()
                // A stored list such as "a.jpg,b.jpg" becomes two grid entries.
                array.addAll(editData.descImage?.split(",")?.toMutableList()!!)
                binding.snpDetailImages.data = array
            }
            // Called by hand because the text watchers are only added below, so the prefilled
            // setText calls did not trigger them.
            updateProgress()
        }

        // This and the three watchers below it recompute progress after every edit to their field.
        binding.etInputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateProgress()
            }
        })
        binding.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateProgress()
            }
        })
        binding.etAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateProgress()
            }
        })
        binding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateProgress()
            }
        })
        // The picked date is formatted as "HH:mm", so only the hour and minute are kept.
        binding.tvTimeStart.setOnClickNoDelay { view ->
            PickerDialogs.createDateTimePicker(this) { time ->
                startTime = TimeUtils.date2String(time, "HH:mm")!!
                (view as TextView).text = startTime
                updateProgress()
            }
        }
        binding.tvTimeEnd.setOnClickNoDelay { view ->
            PickerDialogs.createDateTimePicker(this) { time ->
                endTime = TimeUtils.date2String(time, "HH:mm")!!
                (view as TextView).text = endTime
                updateProgress()
            }
        }
        binding.tvSelectArea.setOnClickNoDelay { view ->
            RegionPicker2.showPicker(this, view as TextView)
                .setSelectionListener(object : RegionPicker2.SelectionListener {
                    // The local vals shadow the parameters and the activity fields, so the fields
                    // must be set through the qualified this.
                    override fun onSelected(province: DistrictBean, city: CityBean, region: DistrictBean) {
                    val province =
                        province.zoneName.orEmpty()
                    val city =
                        city.zoneName.orEmpty()
                    val region =
                        region.zoneName.orEmpty()
                    // "全部" (all) is stored as an empty value
                    this@PublishFormActivity.province =
                        if (province == "全部") "" else province
                    this@PublishFormActivity.city = if (city == "全部") "" else city
                    this@PublishFormActivity.district = if (region == "全部") "" else region
                    // An empty province fails validation and is not counted by updateProgress.
                    updateProgress()
                    }
                })
        }

        binding.tvSelectCategory.setOnClickNoDelay { view ->
            val categories = LabelDictionary.metalTypeLabels.values.toMutableList()
            PickerDialogs.createOptionsPicker(this, categories.toMutableList()) { selected ->
                (view as TextView).text = selected
                categoryIndex = categories.indexOf(selected)
                updateProgress()
            }
        }

        binding.tvSubmit.setOnClickNoDelay {
            // submitForm runs only after every validation check passes.
            if (!validateForm()) return@setOnClickNoDelay

            submitForm()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_form
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        // Removes the picture at the tapped position from the detail grid.
        binding.snpDetailImages.removeItem(position)
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<String>?
    ) {
        // Description images are uploaded right away, and their grid is only filled once
        // uploadResult returns the URLs.
        MediaPicker.pickMedia(binding.snpDetailImages) {
            // Tag 1 makes the uploadResult observer route the returned URL into the detail grid.
            viewModel.uploadImages(
                1,
                arrayListOf(it)
            )
        }

    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun isStatusBarDarkMode(): Boolean {
        return false
    }

    private fun getTitleText(): String {
        return binding.etInputTitle.text.orDefault()
    }

    private fun getPhoneText(): String {
        return binding.etInputPhone.text.orDefault()
    }
}
