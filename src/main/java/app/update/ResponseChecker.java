/*
 * Base class that turns a response bean into a success flag by comparing getC() with SUCCESS_CODE.
 * The two requestSuccessWithLogin overloads also act on failures, one through AllAbstract and one
 * through ResultCallback.
 */
package app.update;

import com.alibaba.fastjson.JSON;
import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.net.abstracts.AllAbstract;

public abstract class ResponseChecker {

    public final int SUCCESS_CODE = 0;
    public final int TOKEN_INVALID_CODE = 401;
    public final int ORDER_NOT_EXIST = 10;

    public boolean requestSuccess(BaseReceiveBean receiveBean) {
        JSON.toJSONString(receiveBean);
        // Only 0 counts as success. 401 and every other code return false here with no side
        // effect, and a null bean throws NullPointerException.
        if (receiveBean.getC() == SUCCESS_CODE) {
            return true;
        }else {
            return false;
        }
    }

    public boolean requestSuccessWithLogin(final AllAbstract allAbstract, BaseReceiveBean receiveBean) {
        JSON.toJSONString(receiveBean);
        if (receiveBean.getC() == SUCCESS_CODE) {
            return true;
        }else if (receiveBean.getC() == TOKEN_INVALID_CODE){
            allAbstract.goLogin();
            return false;
        }else {
            allAbstract.showToast(receiveBean.getMsg());
            return false;
        }
    }

    public boolean requestSuccessWithLogin(final ResultCallback resultCallback, BaseReceiveBean receiveBean) {
        JSON.toJSONString(receiveBean);
        if (receiveBean.getC() == SUCCESS_CODE) {
            return true;
        }else if (receiveBean.getC() == TOKEN_INVALID_CODE){
            resultCallback.onTokenInvalid();
            return false;
        }else {
            resultCallback.onError(receiveBean.getMsg());
            return false;
        }
    }
}
