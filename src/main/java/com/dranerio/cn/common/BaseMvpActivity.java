/*
 * Creates the activity's presenter in onCreate from the concrete class's generic type argument,
 * then calls the subclass's setPresenter so it can attach the view. newPresenter is also used by
 * BaseMvpFragment.
 */
package com.dranerio.cn.common;

import android.os.Bundle;
import android.view.View;

import com.dranerio.cn.R;

import java.lang.reflect.ParameterizedType;

/**
 * Makes the presenter named by the type argument and lets the subclass give it its view in
 * setPresenter, before the subclass's setContentView runs initView.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract void setPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = newPresenter(getClass());
        setPresenter();
    }

    /**
     * The details screen's title bar: its title, and a guide button beside the text button.
     */
    protected void setDetailsTitle(View.OnClickListener listener) {
        setTitle("任务详情");
        setBtnRight(R.drawable.ic_guide, listener);
    }

    @SuppressWarnings("unchecked")
    static <P> P newPresenter(Class<?> type) {
        // Walks up from the runtime class to the nearest superclass declared with type arguments;
        // for A extends BaseMvpActivity<XPresenter>, A's own superclass matches at once and
        // XPresenter is taken. That first argument must be a concrete class, not a type variable,
        // or the cast to Class fails.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<?> presenter = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The presenter class needs an accessible no-argument constructor; any reflection
            // error is wrapped in IllegalStateException.
            return (P) presenter.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make " + presenter, e);
        }
    }
}
