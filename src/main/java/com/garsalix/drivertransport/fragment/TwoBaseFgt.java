/*
 * Abstract fragment base that adds nothing to the library BaseFragment.
 */
package com.garsalix.drivertransport.fragment;

import com.android.frame.ui.BaseFragment;

public abstract class TwoBaseFgt extends BaseFragment {
}
