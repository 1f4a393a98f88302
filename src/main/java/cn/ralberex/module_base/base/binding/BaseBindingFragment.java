/*
 * Adds a data binding object to the base fragment, created from the view that the base class
 * inflates, with empty defaults for the view and data hooks.
 */
package cn.ralberex.module_base.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import address.picker.ActivityUtil;

import cn.ralberex.module_base.base.BaseAbstractFragment;

/**
 * 继承并附带使用dataBinding
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseAbstractFragment {

    public B binding;

    /**
     * Empty so that subclasses need not override it.
     */
    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    // 绑定视图得到ViewDataBinding对象
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResID) {
        // The binding is taken from the already inflated view, so binding stays null until this
        // runs.
        View view = super.onCreateView(inflater, container, layoutResID);

        binding = ActivityUtil.bindView(view);

        return view;
    }
}
