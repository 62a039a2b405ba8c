/*
 * ViewBinding implementation holding no views or inflate methods; getRoot returns null, so callers
 * receive no root view.
 */
package com.evmenex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicHorizontalLineBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }

}
