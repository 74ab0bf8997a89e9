/*
 * Holds a fixed text in LiveData that a screen can observe: the constructor sets the value once,
 * and getText hands it out as read-only LiveData.
 */
package com.dalvino.qyd.ui.word;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WorkBenchViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public WorkBenchViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
