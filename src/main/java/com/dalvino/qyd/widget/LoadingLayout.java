/*
 * A layout that wraps its XML children as content and swaps them with one full-size status view at
 * a time: empty, loading, error, no network or no content. After XML inflation it records the
 * existing children as content, inflates the five status layouts and stacks them beneath the
 * content, all hidden. Each show method stores the status code and calls changeViewStatus. That
 * method hides everything except the chosen content or status view. Clicks on the empty and error
 * views go to an optional RetryClickListener.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvino.qyd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 替换加载loading,错误界面的自定义layout
 */
public class LoadingLayout extends RelativeLayout {
    //定义需要加载的布局id
    private int mEmptyLayoutId;
    private int mErrorLayoutId;
    private int mLoadingLayoutId;
    private int mNoNetworkLayoutId;
    /**
     * Layout used for the no-content state. Unless set in XML, it defaults to DEFAULT_NONET.
     */
    private int mNoContentViewId;

    /**
     * Status codes run from 1 to 6. Only 1 means the original children; codes 2 to 6 are the keys
     * of mStatusViews.
     */
    private static final int STATUS_CONTENT = 1;

    private static final int STATUS_LOADING = 2;

    private static final int STATUS_EMPTY = 3;

    private static final int STATUS_ERROR = 4;

    private static final int STATUS_NO_NET = 5;

    private static final int STATUS_NO_CONTENT = 6;

    /**
     * Stays 0 until a show method runs, which getCurrentStatus uses to detect that no status was
     * ever chosen.
     */
    private int mCurrentStatus;

    /**
     * One view per status key. Putting a key again replaces its entry, so later show calls use the
     * newest view.
     */
    private HashMap<Integer, View> mStatusViews = new HashMap<>();
    //把传过来的view集合起来
    private ArrayList<View> mContentViews = new ArrayList<>();

    /**
     * One MATCH_PARENT params object shared by every status view added, so each covers the whole
     * layout.
     */
    private final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    private View mNoNetworkView;
    private View mNoContentView;

    private LayoutInflater inflater;
    private Context mContext;

    public View getmEmptyView() {
        return mEmptyView;
    }

    /**
     * Replaces only the field. The view mapped for STATUS_EMPTY and the click listener are
     * untouched, unlike setEmptyView.
     */
    public void setmEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
    }

    public View getmErrorView() {
        return mErrorView;
    }

    public void setmErrorView(View mErrorView) {
        this.mErrorView = mErrorView;
    }

    public View getmLoadingView() {
        return mLoadingView;
    }

    public void setmLoadingView(View mLoadingView) {
        this.mLoadingView = mLoadingView;
    }

    public View getmNoNetworkView() {
        return mNoNetworkView;
    }

    public void setmNoNetworkView(View mNoNetworkView) {
        this.mNoNetworkView = mNoNetworkView;
    }


    public static final int DEFAULT_EMPTY = R.layout.empty_view;
    public static final int DEFAULT_ERROR = R.layout.error_view;
    public static final int DEFAULT_LOADING = R.layout.loading_view;
    /**
     * DEFAULT_NONET and DEFAULT_CONTENT name the same resource as DEFAULT_EMPTY.
     */
    public static final int DEFAULT_NONET = R.layout.empty_view;
    public static final int DEFAULT_CONTENT = R.layout.empty_view;

    public static final int DEFAULT_LAYOUT = R.layout.default_layout;


    /**
     * Both shorter constructors delegate to the three-argument one, where the attributes are read.
     */
    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    private LoadingLayout.RetryClickListener onRetryClickListener;

    /**
     * The listener field is read at click time, so setOnRetryClickListener works before or after
     * inflation. With no listener set, a click does nothing.
     */
    private final OnClickListener mEmptyClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onRetryClickListener != null) {
                onRetryClickListener.emptyClick(v);
            }
        }
    };

    private final OnClickListener mErrorClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onRetryClickListener != null) {
                onRetryClickListener.errorClick(v);
            }
        }
    };

    public void setOnRetryClickListener(LoadingLayout.RetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * Callbacks for taps on the empty view and the error view; the view that was clicked is passed
     * in.
     */
    public interface RetryClickListener {

        void emptyClick(View v);

        void errorClick(View v);

    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflater = LayoutInflater.from(context);

        // 属性索引: 0 空布局, 1 错误布局, 2 加载布局, 3 无内容布局, 4 无网络布局
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, 0);
        // getResourceId returns the default when the attribute is absent from the XML.
        mEmptyLayoutId = a.getResourceId(0, DEFAULT_EMPTY);
        mErrorLayoutId = a.getResourceId(1, DEFAULT_ERROR);
        mLoadingLayoutId = a.getResourceId(2, DEFAULT_LOADING);
        // Index 4 is the no-network layout and index 3 the no-content layout, matching the order
        // in the comment above.
        mNoNetworkLayoutId = a.getResourceId(4, DEFAULT_NONET);
        mNoContentViewId = a.getResourceId(3, DEFAULT_NONET);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        //把资源文件加载进LoadingLayout
        super.onFinishInflate();
        // Runs after XML inflation, so the children counted here are exactly the XML ones. The
        // status views are added only afterwards, which keeps them out of mContentViews.
        int childCount = getChildCount();
        //将所有的子类中的控件全部添加到content集合中
        for (int i = 0; i < childCount; i++) {
            mContentViews.add(getChildAt(i));
        }
        // With a null root, the root attributes of each inflated layout get no LayoutParams;
        // addViewToGroup supplies the shared MATCH_PARENT ones.
        mEmptyView = inflater.inflate(mEmptyLayoutId, null);
        mLoadingView = inflater.inflate(mLoadingLayoutId, null);
        mErrorView = inflater.inflate(mErrorLayoutId, null);
        mNoNetworkView = inflater.inflate(mNoNetworkLayoutId, null);
        mNoContentView = inflater.inflate(mNoContentViewId, null);

        // Each view is inserted at index 0. After these five calls the order is no-content 0,
        // no-net 1, error 2, loading 3, empty 4, then the content children.
        addViewToGroup(STATUS_EMPTY, mEmptyView);
        addViewToGroup(STATUS_LOADING, mLoadingView);
        addViewToGroup(STATUS_ERROR, mErrorView);
        addViewToGroup(STATUS_NO_NET, mNoNetworkView);
        addViewToGroup(STATUS_NO_CONTENT, mNoContentView);
        // Starts with every status view GONE, leaving only the content visible.
        setStatusViewsVisibility(View.GONE);

        //拿到点击事件
        mEmptyView.setOnClickListener(mEmptyClickListener);
        mErrorView.setOnClickListener(mErrorClickListener);
    }


    //登记状态布局并添加到最底层
    private void addViewToGroup(int key, View v) {
        mStatusViews.put(key, v);
        // Index 0 draws the view first, beneath the content children.
        addView(v, 0, layoutParams);
    }

    //切换到指定状态对应的界面
    private void changeViewStatus(int status) {
        // For content, every status view is hidden before the content children are shown.
        if (status == STATUS_CONTENT) {
            setStatusViewsVisibility(STATUS_CONTENT);
            setContentViewVisibility(View.VISIBLE);
        } else {
            setContentViewVisibility(View.GONE);
            setStatusViewsVisibility(status);
            // The lookup needs a key registered by addViewToGroup. The argument to
            // setStatusViewsVisibility does not matter, since both branches there set GONE.
            mStatusViews.get(status).setVisibility(View.VISIBLE);
        }
    }

    //隐藏所有状态布局
    private void setStatusViewsVisibility(int status) {
        // Walks every registered status view and sets each one GONE, whatever the argument or key.
        Iterator<Map.Entry<Integer, View>> iterator = mStatusViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, View> entry = iterator.next();
            Integer key = entry.getKey();
            View value = entry.getValue();
            if (status <= STATUS_CONTENT || status == key) {
                value.setVisibility(View.GONE);
            } else {
                value.setVisibility(View.GONE);
            }
        }
    }

    //设置内容控件的可见性
    private void setContentViewVisibility(int visibility) {
        // Content is the list built in onFinishInflate; with no XML children the loop has nothing
        // to change.
        if (mContentViews.size() > 0) {
            for (View view : mContentViews) {
                view.setVisibility(visibility);
            }
        }

    }

    /**
     * Each show method records its code before switching, so getCurrentStatus reports the last one
     * requested.
     */
    public void showContent() {
        mCurrentStatus = STATUS_CONTENT;
        changeViewStatus(STATUS_CONTENT);
    }

    public void showLoading() {
        mCurrentStatus = STATUS_LOADING;
        changeViewStatus(STATUS_LOADING);
    }

    public void showError() {
        mCurrentStatus = STATUS_ERROR;
        changeViewStatus(STATUS_ERROR);
    }

    public void showNoContent() {
        mCurrentStatus = STATUS_NO_CONTENT;
        changeViewStatus(STATUS_NO_CONTENT);
    }

    public void showNoNet() {
        mCurrentStatus = STATUS_NO_NET;
        changeViewStatus(STATUS_NO_NET);
    }

    public void showEmpty() {
        mCurrentStatus = STATUS_EMPTY;
        changeViewStatus(STATUS_EMPTY);
    }


    /**
     * Inflates the new layout, reattaches the empty click listener and registers it. The mapped
     * view for STATUS_EMPTY becomes the new one.
     */
    public void setEmptyLayoutId(int id) {
        mEmptyLayoutId = id;
        mEmptyView = inflater.inflate(mEmptyLayoutId, null);
        mEmptyView.setOnClickListener(mEmptyClickListener);
        addViewToGroup(STATUS_EMPTY, mEmptyView);
    }

    /**
     * The no-content, loading and no-network setters attach no click listener.
     */
    public void setNoContentViewLayoutId(int id) {
        mNoContentViewId = id;
        mNoContentView = inflater.inflate(mNoContentViewId, null);
        addViewToGroup(STATUS_NO_CONTENT, mNoContentView);
    }

    public void setErrorLayoutId(int id) {
        mErrorLayoutId = id;
        mErrorView = inflater.inflate(mErrorLayoutId, null);
        mErrorView.setOnClickListener(mErrorClickListener);
        addViewToGroup(STATUS_ERROR, mErrorView);
    }

    public void setLoadingLayoutId(int id) {
        mLoadingLayoutId = id;
        mLoadingView = inflater.inflate(mLoadingLayoutId, null);
        addViewToGroup(STATUS_LOADING, mLoadingView);
    }

    public void setNoNetworkLayoutId(int id) {
        mNoNetworkLayoutId = id;
        mNoNetworkView = inflater.inflate(mNoNetworkLayoutId, null);
        addViewToGroup(STATUS_NO_NET, mNoNetworkView);
    }

    /**
     * Uses the given view instead of inflating one. addView fails if the view already has a
     * parent.
     */
    public void setEmptyView(View view) {
        mEmptyView = view;
        mEmptyView.setOnClickListener(mEmptyClickListener);
        addViewToGroup(STATUS_EMPTY, mEmptyView);
    }

    public void setNoContentView(View view) {
        mNoContentView = view;
        addViewToGroup(STATUS_NO_CONTENT, mNoContentView);
    }

    public void setErrorView(View view) {
        mErrorView = view;
        mErrorView.setOnClickListener(mErrorClickListener);
        addViewToGroup(STATUS_ERROR, mErrorView);
    }

    public void setLoadingView(View view) {
        mLoadingView = view;
        addViewToGroup(STATUS_LOADING, mLoadingView);
    }

    public void setNoNetworkView(View view) {
        mNoNetworkView = view;
        addViewToGroup(STATUS_NO_NET, mNoNetworkView);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getErrorView() {
        return mErrorView;
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public View getNoNetworkView() {
        return mNoNetworkView;
    }

    /**
     * Throws until one of the show methods has set a status; afterwards it returns a value from 1
     * to 6.
     */
    public int getCurrentStatus() {
        if (mCurrentStatus == 0) {
            throw new RuntimeException("If you want to get current status,you may set status first");
        }
        return mCurrentStatus;
    }

    private TextView tv_no_data;
    private ImageView iv_no_data;

    /**
     * Looks the widgets up inside the current mEmptyView, so it affects the empty view that is
     * shown. Ids missing from that layout are skipped.
     */
    public void setNoDataTextView(String text, Drawable drawable, int size) {
        iv_no_data = mEmptyView.findViewById(R.id.iv_no_data);
        if (drawable != null && iv_no_data != null) {
            iv_no_data.setImageDrawable(drawable);
        }
        tv_no_data = mEmptyView.findViewById(R.id.tv_no_data);
        if (tv_no_data != null) {
            // size is in sp, so 14 gives 14sp text.
            tv_no_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            tv_no_data.setText(text);
        }
    }

    public void setNoDataTextView(String text, Drawable drawable, int size, int color) {
        iv_no_data = mEmptyView.findViewById(R.id.iv_no_data);
        if (drawable != null && iv_no_data != null) {
            iv_no_data.setImageDrawable(drawable);
        }
        tv_no_data = mEmptyView.findViewById(R.id.tv_no_data);
        if (tv_no_data != null) {
            tv_no_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // color is a color resource id resolved through the context, not a packed ARGB value.
            tv_no_data.setTextColor(ContextCompat.getColor(mContext, color));
            tv_no_data.setText(text);
        }
    }


    public void setNoDataTextView(String text, Drawable drawable) {
        // The default text size is 14sp.
        setNoDataTextView(text, drawable, 14);
    }


    private TextView tv_error_retry;
    private ImageView iv_error_retry;

    /**
     * Works like setNoDataTextView, but on the error view and without changing the text size or
     * color.
     */
    public void setErrorTextView(String text, Drawable drawable) {
        iv_error_retry = mErrorView.findViewById(R.id.iv_error_retry);
        if (drawable != null && iv_error_retry != null) {
            iv_error_retry.setImageDrawable(drawable);
        }
        tv_error_retry = mErrorView.findViewById(R.id.tv_error_retry);
        if (tv_error_retry != null) {
            tv_error_retry.setText(text);
        }
    }


}
