/*
 * Fragment version of the callback base that presenters report success flags, data results and
 * toast text to.
 */
package com.evmenex.calendar.net.abstracts;

import androidx.fragment.app.Fragment;

public abstract class FragmentAbstract extends Fragment {

    public abstract void onSuccess(boolean success,String msgType);
    public abstract void onDataSuccess(boolean success,Object requestType);
    public abstract void showToast(String msg);
}
