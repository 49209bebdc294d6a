package com.elrovio.beautyplus.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An activity with one view model of the type its subclass names: it sets the layout, makes the
 * view model, then has the subclass set up its views, watch the view model and load its data, in
 * that order.
 */
public abstract class BaseVMActivity<VM extends BaseVm> extends BaseActivity {

    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, no layout, view model or
        // hooks are set up, and viewModel stays null.
        if (isFinishing()) {
            return;
        }
        setContentView(getLayoutId());
        // Scoped to this activity, so the same view model survives a rotation. It must exist
        // before the three hooks below run, since they read it.
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        initViews();
        observeViewModel();
        initData();
    }

    /** The VM type argument of the first generic superclass that names one. */
    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> type = getClass();
        // Walks up from the concrete class. An intermediate subclass that passes VM on as a type
        // variable is skipped until a class argument turns up.
        while (type != null && type != BaseVMActivity.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<VM>) argument;
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no view model type");
    }

    public VM getViewModel() {
        return viewModel;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void observeViewModel();

    protected abstract void initData();
}
