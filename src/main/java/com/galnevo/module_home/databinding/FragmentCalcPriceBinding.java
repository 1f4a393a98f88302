/*
 * Declares typed fields for the fourteen id-bearing views of the fragment_calc_price layout: four
 * EditTexts, six TextViews and four plain Views. Static bind methods attach to an already inflated
 * view. The subclass passes the views into the constructor in its slot order, so each final field
 * is set once.
 */
package com.galnevo.module_home.databinding;

import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevo.module_home.R;

/**
 * Abstract binding for fragment_calc_price.
 */
public abstract class FragmentCalcPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etThickness;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final EditText etLength;

  /**
   * Typed as a plain View, so only View methods such as click listeners or visibility are
   * reachable without a cast. The same holds for flAdd, flUnitSub and flUnitAdd.
   */
  @NonNull
  public final View flSub;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View flAdd;

  @NonNull
  public final View flUnitSub;

  @NonNull
  public final EditText etUnitNum;

  @NonNull
  public final View flUnitAdd;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView tvCalc;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * The fourteen view parameters arrive as bindings[1] to bindings[14], in this order. Several
   * share a type, for example the four EditTexts. Reordering them here without changing the
   * subclass casts would still compile but would hand views to the wrong fields.
   */
  public FragmentCalcPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      EditText etThickness, EditText etWidth, EditText etLength, View flSub, TextView secondLabel, View flAdd, View flUnitSub, EditText etUnitNum, View flUnitAdd, TextView tvSelectCategory, TextView thirdLabel, TextView tvCalc, TextView fifthLabel, TextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etThickness = etThickness;
    this.etWidth = etWidth;
    this.etLength = etLength;
    this.flSub = flSub;
    this.secondLabel = secondLabel;
    this.flAdd = flAdd;
    this.flUnitSub = flUnitSub;
    this.etUnitNum = etUnitNum;
    this.flUnitAdd = flUnitAdd;
    this.tvSelectCategory = tvSelectCategory;
    this.thirdLabel = thirdLabel;
    this.tvCalc = tvCalc;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  public static FragmentCalcPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalcPriceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentCalcPriceBinding)bind(bindingComponent, view, R.layout.fragment_calc_price);
  }
}
