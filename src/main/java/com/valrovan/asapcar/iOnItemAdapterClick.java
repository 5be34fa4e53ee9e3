/*
 * Click callback for a list item, passing its view, typed item and position.
 */
package com.valrovan.asapcar;

import android.view.View;

public interface iOnItemAdapterClick<T> {
    void onItemEvent(View v, T item, int pos);

}
