/*
 * Stand-in for Android-PickerView 3.x OptionsPickerView: linked options of up to three levels.
 * show() asks level by level in plain list dialogs and reports the three chosen positions.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The cyclic flags are ignored here, unlike the library, whose wheels then wrap around.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }
    }

    private final Builder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        choose(options1, new Chosen() {
            public void at(final int i) {
                choose(options2 == null ? null : options2.get(i), new Chosen() {
                    public void at(final int j) {
                        choose(options3 == null ? null : options3.get(i).get(j), new Chosen() {
                            public void at(int k) {
                                builder.listener.onOptionsSelect(i, j, k, null);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen {
        void at(int position);
    }

    private void choose(List<?> items, final Chosen next) {
        if (items == null || items.isEmpty()) {
            next.at(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int n = 0; n < texts.length; n++) {
            Object item = items.get(n);
            texts[n] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(builder.context).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                next.at(which);
            }
        }).show();
    }
}
