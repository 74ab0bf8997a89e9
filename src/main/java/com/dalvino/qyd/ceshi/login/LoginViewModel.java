/*
 * Validates login form input and runs a login through the repository, publishing both outcomes as
 * LiveData for the UI to observe. loginDataChanged writes a new form state on every input change,
 * and login writes a result that holds either the user's display name or the login_failed message
 * resource.
 */
package com.dalvino.qyd.ceshi.login;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvino.qyd.R;
import com.dalvino.qyd.ceshi.data.LoginRepository;
import com.dalvino.qyd.ceshi.data.Result;
import com.dalvino.qyd.ceshi.data.model.LoggedInUser;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();
    private LoginRepository loginRepository;
    LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public void login(String username, String password) {
        // The repository call runs on the calling thread, and the setValue calls below must run on
        // the main thread, so login has to be called from there. Any result other than Success is
        // reported as login_failed.
        Result<LoggedInUser> result = loginRepository.login(username, password);
        if (result instanceof Result.Success) {
            LoggedInUser data = ((Result.Success<LoggedInUser>) result).getData();
            loginResult.setValue(new LoginResult(new LoggedInUserView(data.getDisplayName())));
        } else {
            loginResult.setValue(new LoginResult(R.string.login_failed));
        }
    }

    public void loginDataChanged(String username, String password) {
        // The username is checked before the password, so only one error shows at a time. For
        // example, an empty username with password "abc" reports only invalid_username.
        if (!isUserNameValid(username)) {
            loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else if (!isPasswordValid(password)) {
            loginFormState.setValue(new LoginFormState(null, R.string.invalid_password));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }


    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        // A name containing '@' must be a full email address, so "a@" fails. Any other name passes
        // if it has a non-space character: "bob" passes and "   " fails.
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }

    private boolean isPasswordValid(String password) {
        // Surrounding spaces are ignored, and at least 6 characters must remain. "123456" passes,
        // but " 12345 " trims to 5 characters and fails.
        return password != null && password.trim().length() > 5;
    }
}
