/*
 * An empty ViewModel with no members, obtained by VedioCheckFragment.
 */
package com.dalvino.qyd.ui.home.activity.krtc.ui.main.vediocheck;

import androidx.lifecycle.ViewModel;

public class VedioCheckViewModel extends ViewModel {
}
