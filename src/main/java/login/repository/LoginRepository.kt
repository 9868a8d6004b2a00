/*
 * Wraps each login, signup, binding, token and password call on a lazily obtained live API client
 * in BaseRepository's executeHttp, with one suspend function per operation. Methods that take a
 * phone number first prefix it with the area code stored in MmkvUtils under "AreaCode", or "62" if
 * none is stored. Passwords pass through CryptoHelper.encrypt before they reach the API. Callers
 * must invoke these from a coroutine.
 */
package login.repository

import app.util.CryptoHelper
import app.util.MmkvUtils
import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.BindModel
import com.welleno.live.common.bean.LoginPhoneModel
import com.welleno.live.common.bean.PhoneCodeModel
import com.welleno.live.common.bean.RefreshTokenModel
import com.welleno.live.common.bean.ResetAccountModel
import com.welleno.live.common.bean.SignupModel
import com.welleno.live.common.bean.UserModel
import live.api.ApiClient

/**
 * 登录模块仓库
 */
class LoginRepository : BaseRepository() {

    /**
     * The client is fetched on first use rather than when the repository is constructed.
     */
    private val api by lazy { ApiClient.liveApi }

    suspend fun bindPhone(phone: String, smsCode: String) = executeHttp {
        // The local shadows the parameter, so only the prefixed form reaches the API; for example,
        // a stored code "62" and phone "812345" give "62812345".
        val phone = MmkvUtils.getString("AreaCode", "62") + phone
        api.bindPhone(phone, smsCode)
    }
    suspend fun getBind() = executeHttp {
        api.getThirdBindInfo()
    }


    /**
     * 获取国家区号
     */
    suspend fun getNationCode() = executeHttp {
        api.getPhoneCodes()
    }

    /**
     * 获取手机区号
     */
    suspend fun getPhoneCode() = executeHttp {
        api.getPhoneCodeList()
    }

    /**
     * 发送验证码（手机）
     */
    suspend fun getSmsVerifyCode(phone: String) = executeHttp {
        val phone = MmkvUtils.getString("AreaCode", "62") + phone
        api.sendSmsCode(phone)
    }
    /**
     * google登录签名
     */
    suspend fun googleSign(idToken: String) = executeHttp {
        api.signInWithGoogle(idToken)
    }

    /**
     * 退出登录
     */
    suspend fun logout(accessToken: String) = executeHttp {
        api.logout(accessToken)
    }

    /**
     * 手机号登录
     */
    suspend fun phoneLogin( password: String,phone: String) = executeHttp {
        val phone = MmkvUtils.getString("AreaCode", "62") + phone
        // The encrypted password goes first, followed by the prefixed phone number.
        api.loginByPhone(CryptoHelper.encrypt(password), phone)
    }


    /**
     * 刷新Token
     */
    suspend fun refreshToken() = executeHttp {
        api.refreshToken()
    }
    /**
     * 重置账户号码
     */
    suspend fun resetAccount(phone: String,smsCode:String) = executeHttp {
        val phone = MmkvUtils.getString("AreaCode", "62") + phone
        api.getResetAccounts(phone, smsCode)
    }
    /**
     * 重置密码
     */
    suspend fun resetPassword(userId: String,newPassword: String,smsCode:String) = executeHttp {
        val phone = MmkvUtils.getString("AreaCode", "62") + smsCode
        api.resetPassword(userId,CryptoHelper.encrypt(newPassword),phone)
    }
    /**
     * 设置新密码
     */
    suspend fun setNewPassword( newPassword: String) = executeHttp {
        // Both arguments of forgetPassword receive the same encrypted value.
        api.forgetPassword(CryptoHelper.encrypt(newPassword), CryptoHelper.encrypt(newPassword))
    }

    /**
     * 手机注册
     */
    suspend fun signup(password: String, smsCode: String, displayName: String, referralCode: String? = "") = executeHttp {
        val phone = MmkvUtils.getString("AreaCode", "62") + smsCode
        // referralCode defaults to an empty string, may be null, and is passed on unchanged.
        api.signUp(CryptoHelper.encrypt(password), phone, displayName, referralCode)
    }

}
