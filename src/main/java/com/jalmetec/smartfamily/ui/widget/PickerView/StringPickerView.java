/*
 * A Button that displays the chosen entry of a string list and opens a StringPickerPopupWindow
 * when tapped. Entries and a default index can come from XML attributes or from setEntriesList.
 * selectItem is the shared state, kept either as a valid index into entriesList or as -1, and the
 * button text follows it. Clicks go through this class first: the popup is created on the first
 * tap, positioned at selectItem and shown, and then the caller's own click listener runs. On
 * confirm, the selection is stored here before the caller's finish listener is told.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class StringPickerView extends Button implements View.OnClickListener {

    private int selectItem;
    private ArrayList<String> entriesList = new ArrayList<String>();
    /**
     * Holds the listener passed to the overridden setOnClickListener, because the real view click
     * listener is this object.
     */
    private OnClickListener onClickListener;

    private StringPickerPopupWindow stringPickerPopupWindow;

    private StringPickerPopupWindow.OnFinishListener onSelectFinishListener;

    public StringPickerView(Context context) {
        this(context, null);
    }

    public StringPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StringPickerView, 0, 0);
            // 索引0: 选项列表, 索引1: 默认选中项
            CharSequence[] entries = a.getTextArray(0);
            if (entries != null) {
                for( int i =0; i< entries.length ; i++){
                    entriesList.add(entries[i].toString());
                }
            }
            // Runs after the entries are loaded, because setSelectItem bounds-checks against
            // entriesList. With no entries in XML, the index becomes -1 and the text is empty.
            setSelectItem(a.getInt(1, 0));
            a.recycle();
        }

        initView();
    }

    /**
     * 初始化界面元素
     */
    private void initView() {
        // Calls the superclass method because the override below only stores the listener and
        // would never register this object as the click handler.
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    public void setOnSelectFinishListener(StringPickerPopupWindow.OnFinishListener l) {
        this.onSelectFinishListener = l;
    }

    @Override
    public void onClick(View v) {

        if (stringPickerPopupWindow == null) {
            // Built once, from the list as it stands at the first tap, and reused for later taps.
            stringPickerPopupWindow = new StringPickerPopupWindow(getContext(), entriesList);
            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                @Override
                public void onFinished(int selIndex, String selText) {
                    setSelectItem(selIndex);
                    if (onSelectFinishListener != null) {
                        onSelectFinishListener.onFinished(selIndex, selText);
                    }
                }
            });
        }
        // Re-syncs the wheel with selectItem on every tap, so a selection changed in code shows
        // when the popup reopens.
        stringPickerPopupWindow.setSelect(selectItem);
        if (!stringPickerPopupWindow.isShowing() ) {
            stringPickerPopupWindow.show(getRootView());
        }

        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * 设置当前选择的项目
     *
     * @param selectItem 项目索引
     */
    public void setSelectItem(int selectItem) {
        // Example: with three entries, 2 selects the third entry and shows its text, while 3 or -1
        // clear the text and store -1.
        if( selectItem >= 0 && selectItem < entriesList.size()) {
            this.selectItem = selectItem;
            setText(entriesList.get(selectItem));
        } else {
            this.selectItem = -1;
            this.setText("");
        }
    }

    public void setSelectItem(String selectString){
        for( int i=0 ; i<entriesList.size() ; i++ ) {
            if(  entriesList.get(i).equals(selectString) ) {
                setSelectItem(i);
                return;
            }
        }

        // A string not found in the list is still displayed, but selectItem becomes -1, so
        // getSelectItemText returns an empty string for it.
        this.setText(selectString);
        selectItem = -1;

    }

    public String getSelectItemText(){
        return selectItem >=0 && selectItem < entriesList.size() ? entriesList.get(selectItem) : "";
    }

    public void setEntriesList(ArrayList<String> entriesList) {
        this.entriesList.clear();
        this.entriesList.addAll(entriesList);
        // Resets the selection to the first entry; an empty list leaves selectItem at -1 and the
        // text blank.
        setSelectItem(0);
    }
}
