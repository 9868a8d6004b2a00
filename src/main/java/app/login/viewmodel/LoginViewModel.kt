/*
 * Runs the app's account calls (sign-up, phone and Google login, logout, token refresh, SMS codes,
 * password reset and change, binding, nation and phone codes) through one LoginRepository and
 * publishes each result to its own LiveData. Every fetching method awaits one repository call and
 * posts the returned ApiResponse to a fixed holder, and a matching getter hands that holder to
 * observers. All fetchers except getNationCode are suspend functions, so callers must run them
 * inside a coroutine. Holders are independent, so calls can come in any order.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.BindModel
import com.welleno.live.common.bean.LoginPhoneModel
import com.welleno.live.common.bean.PhoneCodeModel
import com.welleno.live.common.bean.RefreshTokenModel
import com.welleno.live.common.bean.ResetAccountModel
import com.welleno.live.common.bean.SignupModel
import com.welleno.live.common.bean.UserModel
import kotlinx.coroutines.launch
import login.repository.LoginRepository

class LoginViewModel : BaseViewModel() {

    /**
     * One repository per view model instance serves every request below.
     */
    private val repository = LoginRepository()

    /**
     * Each holder keeps only its latest response, and an observer added later still receives that
     * last posted value.
     */
    val refreshTokenResult = MutableLiveData<ApiResponse<RefreshTokenModel>>()
    /**
     * Private, but getPhoneCodeResult exposes it and getPhoneCode fills it.
     */
    private val phoneCodeResult = MutableLiveData<ApiResponse<MutableList<PhoneCodeModel>>>()

    val signUpResult = MutableLiveData<ApiResponse<SignupModel>>()
    val loginPhoneResult = MutableLiveData<ApiResponse<LoginPhoneModel>>()
    val resetAccountResult = MutableLiveData<ApiResponse<MutableList<ResetAccountModel>>>()
    val resetPasswordResult = MutableLiveData<ApiResponse<Any>>()
    val logoutResult = MutableLiveData<ApiResponse<Any>>()
    val smsCodeResult = MutableLiveData<ApiResponse<Any>>()
    val userResult = MutableLiveData<ApiResponse<UserModel>>()
    val changePasswordResult = MutableLiveData<ApiResponse<Any>>()
    val nationCodeResult = MutableLiveData<ApiResponse<List<PhoneCodeModel>>>()
    val bindResult = MutableLiveData<ApiResponse<BindModel>>()
    private val bindPhoneResult = MutableLiveData<ApiResponse<Any>>()


    suspend fun signUp(
        accountType: String,
        account: String,
        password: String,
        message_verify_code: String = ""
    ) {
        // postValue can be called from any dispatcher; if two posts arrive before the main thread
        // dispatches, observers see only the later one.
        signUpResult.postValue(repository.signup(accountType, account, password))
    }

    /**
     * Results land in the private bindPhoneResult, read through getBindPhoneResult.
     */
    suspend fun bindPhone(accountType: String, accountId: String) {
        bindPhoneResult.postValue(repository.bindPhone(accountType, accountId))
    }

    suspend fun forgetPassword(accountValue: String, accountType: String) {
        resetAccountResult.postValue(repository.resetAccount(accountValue, accountType))
    }

    /**
     * getBind only returns the holder; getBindData performs the request.
     */
    fun getBind(): MutableLiveData<ApiResponse<BindModel>> = bindResult

    suspend fun getBindData() {
        bindResult.postValue(repository.getBind())
    }

    fun getBindPhoneResult(): MutableLiveData<ApiResponse<Any>> = bindPhoneResult

    fun getResetAccount(): MutableLiveData<ApiResponse<MutableList<ResetAccountModel>>> = resetAccountResult

    fun getNationCodeTel(): MutableLiveData<ApiResponse<List<PhoneCodeModel>>> = nationCodeResult

    fun getPhoneCodeResult(): MutableLiveData<ApiResponse<MutableList<PhoneCodeModel>>> = phoneCodeResult

    fun getUser(): MutableLiveData<ApiResponse<UserModel>> = userResult

    fun getLogout(): MutableLiveData<ApiResponse<Any>> = logoutResult

    /**
     * Launches its own coroutine in viewModelScope, so it can be called from plain code and stops
     * when the view model is cleared; observe the result through getNationCodeTel.
     */
    fun getNationCode() {
        viewModelScope.launch { nationCodeResult.postValue(repository.getNationCode()) }
    }

    fun getResetPassword(): MutableLiveData<ApiResponse<Any>> = resetPasswordResult

    suspend fun getPhoneCode() {
        phoneCodeResult.postValue(repository.getPhoneCode())
    }

    fun getLoginPhone(): MutableLiveData<ApiResponse<LoginPhoneModel>> = loginPhoneResult

    fun getRefreshToken(): MutableLiveData<ApiResponse<RefreshTokenModel>> = refreshTokenResult

    fun getSignUp(): MutableLiveData<ApiResponse<SignupModel>> = signUpResult

    /**
     * Returns the holder only; the one-argument setNewPasswordID fills it.
     */
    fun changePassword(): MutableLiveData<ApiResponse<Any>> = changePasswordResult

    /**
     * This overload fetches; the no-argument getSmsCode below returns the holder.
     */
    suspend fun getSmsCode(message_verify_code: String) {
        smsCodeResult.postValue(repository.getSmsVerifyCode(message_verify_code))
    }

    fun getSmsCode(): MutableLiveData<ApiResponse<Any>> = smsCodeResult

    suspend fun googleSign(token: String) {
        userResult.postValue(repository.googleSign(token))
    }

    suspend fun logout(token: String) {
        logoutResult.postValue(repository.logout(token))
    }

    suspend fun phoneLogin(phone: String, code: String) {
        loginPhoneResult.postValue(repository.phoneLogin(phone, code))
    }

    suspend fun refreshToken(){
        refreshTokenResult.postValue(repository.refreshToken())
    }

    /**
     * Calls resetPassword with phone and code and posts to resetPasswordResult.
     */
    suspend fun setNewPasswordID(phone: String, code: String, password: String) {
        resetPasswordResult.postValue(repository.resetPassword(phone, code, password))
    }

    /**
     * Calls setNewPassword and posts to changePasswordResult, not resetPasswordResult.
     */
    suspend fun setNewPasswordID(password: String) {
        changePasswordResult.postValue(repository.setNewPassword(password))
    }
}
