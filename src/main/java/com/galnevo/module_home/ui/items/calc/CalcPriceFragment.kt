/*
 * Computes a volume from three dimension fields, multiplies it by a piece count and by the unit
 * price of a category chosen from a list loaded through HomeViewModel, and shows the totals. The
 * volume label secondLabel is shared state: dimension edits overwrite it, the plus and minus
 * buttons adjust it, and the calculate button reads it back as text. Every change to a dimension,
 * the count or the category blanks the totals, so results appear only after tvCalc is tapped
 * again. The category list must arrive through calcList before the picker opens, and a category
 * must be picked before a calculation runs.
 */
package com.galnevo.module_home.ui.items.calc

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.CalcInfoData
import cn.ralberex.module_base.bean.FilterType
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.FragmentCalcPriceBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import databinding.BR
import app.picker.PickerDialogs
import java.math.BigDecimal

class CalcPriceFragment : BaseRepoFragment<FragmentCalcPriceBinding, HomeViewModel>() {

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = R.layout.fragment_calc_price

    override fun createViewModel(): HomeViewModel {
        // The factory is asserted with !!, so a null factory throws NullPointerException here
        // rather than failing later in the ViewModelProvider lookup.
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    override fun getBindingVariable() = BR.viewModel

    override fun initData() {
        super.initData()
        // The fragment itself is the lifecycle owner for each observer; the stored list is what
        // the category picker and its index lookup read later.
        viewModel.uiEvents.calcList.observe(this) { list ->
            infoList = list
        }
        viewModel.errorLiveData.observe(this) {
            showToast(it.message)
        }
        // Any status emission clears dialogs, which removes the loading message shown before
        // loadCalcList in initView.
        viewModel.statusLiveData.observe(this) {
            postClearDialogs()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        showMessage("加载中...")
        viewModel.loadCalcList()
        binding.etThickness.setFilterType(FilterType.YUAN)
        binding.etWidth.setFilterType(FilterType.YUAN)
        binding.etLength.setFilterType(FilterType.YUAN)
        // Each dimension field gets two watchers: this one recomputes the volume label, and a
        // second one added further down blanks the totals. Both run after every edit, in the order
        // they were added.
        binding.etThickness.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calcVolume()
            }

        })
        binding.etWidth.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calcVolume()
            }

        })
        binding.etLength.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calcVolume()
            }

        })
        binding.etUnitNum.setFilterType(FilterType.VERIFY)
        // Adds 1 to the shown volume itself, not to any dimension, so the next dimension edit
        // overwrites this adjustment; an empty label counts as 0, and 0.040 becomes 1.040.
        binding.flAdd.setOnClickNoDelay {
            var currentValue = if (readVolumeText().isEmpty()) BigDecimal(0) else BigDecimal(readVolumeText())
            binding.secondLabel.text = currentValue.add(BigDecimal(1)).formatDecimal()
            resetResultText()
        }
        binding.flSub.setOnClickNoDelay {
            val currentValue = if (readVolumeText().isEmpty()) BigDecimal(0) else BigDecimal(readVolumeText())
            // Never drops below zero
            val newValue = if (currentValue < BigDecimal(1)) BigDecimal(0)
            else currentValue.subtract(BigDecimal(1)).formatDecimal()
            // newValue is either a BigDecimal or an already formatted String, and formatDecimal
            // handles both; 0.5 becomes 0 and 2.040 becomes 1.040.
            binding.secondLabel.text = newValue.formatDecimal()
            resetResultText()

        }
        binding.flUnitAdd.setOnClickNoDelay {
            var currentValue = if (readUnitNumText().isEmpty()) BigDecimal(0) else BigDecimal(readUnitNumText())
            // Setting the text fires the etUnitNum watcher, which blanks the totals, so the count
            // buttons need no reset call of their own.
            binding.etUnitNum.setText(currentValue.add(BigDecimal(1)).formatDecimal().orDefault())
        }
        binding.flUnitSub.setOnClickNoDelay {
            val currentValue = if (readUnitNumText().isEmpty()) BigDecimal(0) else BigDecimal(readUnitNumText())
            // Never drops below zero
            val newValue = if (currentValue < BigDecimal(1)) BigDecimal(0)
            else currentValue.subtract(BigDecimal(1)).formatDecimal()
            binding.etUnitNum.setText(newValue.formatDecimal())

        }


        // Count changes pass through here whether they are typed or come from the buttons, and
        // each one clears earlier totals.
        binding.etUnitNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                resetResultText()
            }

        })

        binding.etThickness.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                resetResultText()
            }

        })
        binding.etWidth.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                resetResultText()
            }

        })
        binding.etLength.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                resetResultText()
            }

        })

        binding.tvSelectCategory.setOnClickNoDelay {
            // Taps before calcList has emitted are ignored, because there is nothing to pick from
            // yet.
            if (infoList == null) return@setOnClickNoDelay
            val list = infoList?.map { it.goods.orDefault() }?.toMutableList() ?: mutableListOf()
            PickerDialogs.createOptionsPicker(requireActivity(), list) { item ->
                binding.tvSelectCategory.text = item
                // indexOf returns the first match, so when two entries share a goods name the
                // earlier one is selected; the index lines up with infoList because list was
                // mapped from it in order.
                val i = list.indexOf(item)
                selectedInfo = infoList!![i]
                binding.thirdLabel.text = selectedInfo?.price.orDefault("0") + " 元/m³"
                resetResultText()
            }
        }
        binding.tvCalc.setOnClickNoDelay {
            // When no category is chosen or the volume or count text is empty, this shows a toast
            // and skips the calculation; zero values still pass.
            if (!isInputValid()) return@setOnClickNoDelay

            val volume = BigDecimal(readVolumeText())
            val pieces = BigDecimal(readUnitNumText())
            val price = BigDecimal(selectedInfo?.price.orDefault("0"))

            // Worked case: a volume of 0.040 and 5 pieces give 0.200 m³, and a price of 1200 gives
            // 240.000. BigDecimal multiplication adds the scales, and nothing rounds.
            val totalVolume = volume.multiply(pieces)
            val totalPrice = totalVolume.multiply(price)
            binding.fifthLabel.text = "$totalVolume" + "m³"
            // Shows the price again from the same value used in the product, so the label matches
            // the computation.
            binding.thirdLabel.text = "$price" + " 元/m³"
            binding.sixthLabel.text = "$totalPrice" + "元"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resetResultText(){
        binding.fifthLabel.text = "0m³"
        binding.sixthLabel.text = "0元"
    }

    /**
     * An empty field counts as 0, so the volume stays 0 until all three dimensions are filled;
     * 0.02 × 0.2 × 10 gives 0.040. BigDecimal(String) throws NumberFormatException on text that is
     * not a number.
     */
    private fun calcVolume(){
        val h = if (readThicknessText().isEmpty()) {
            BigDecimal(0)
        } else {
            BigDecimal(readThicknessText())
        }
        val w = if (readWidthText().isEmpty()) {
            BigDecimal(0)
        } else {
            BigDecimal(readWidthText())
        }
        val l = if (readLengthText().isEmpty()) {
            BigDecimal(0)
        } else {
            BigDecimal(readLengthText())
        }
        val v = h.multiply(w).multiply(l)
        binding.secondLabel.text = v.formatDecimal()
    }

    /**
     * Null until calcList emits. Each emission replaces the whole list, while selectedInfo keeps
     * the entry that was picked before.
     */
    private var infoList: List<CalcInfoData>? = null
    /**
     * Stays null until a category is picked, and isInputValid requires it before calculating.
     */
    private var selectedInfo: CalcInfoData? = null
    private fun readWidthText(): String { return binding.etWidth.text.orDefault("0") }
    private fun readThicknessText(): String { return binding.etThickness.text.orDefault("0") }
    private fun readLengthText(): String { return binding.etLength.text.orDefault("0") }
    /**
     * The volume is read back from its display label, so whatever text is there, whether computed
     * or adjusted by the buttons, is what gets multiplied.
     */
    private fun readVolumeText(): String { return binding.secondLabel.text.formatDecimal() }
    private fun readUnitNumText(): String { return binding.etUnitNum.text.formatDecimal() }

    private fun isInputValid(): Boolean{
        if (selectedInfo == null){
            showToast("请选择你要计算的物品")
            return false
        }
        if (readVolumeText().isEmpty()){
            showToast("请设置物品的体积")
            return false
        }
        if (readUnitNumText().isEmpty()){
            showToast("请设置物品的件数")
            return false
        }
        return true
    }
}

/** A number as plain text, with the scale it has (0.040 stays 0.040); other values as their text, null as "". */
private fun Any?.formatDecimal(): String = when (this) {
    // Returning an empty string lets the callers' isEmpty checks treat null text as unset.
    null -> ""
    is BigDecimal -> toPlainString()
    else -> toString()
}
