/*
 * Lets the user pick a baud rate, a parity choice and a stop-bit count from drop-down lists, then
 * hands the chosen values to a confirm callback. initSetData shows any values given through the
 * setters before creation in the three selector views. Each selector then gets a click handler
 * that inflates a RecyclerView popup under it. A pick updates the view's text and a matching
 * field. On OK, initEvent reads the three texts again, turns them into numbers and passes them in
 * an Object array; cancel only forwards the button.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.BitAdapter;
import com.jalmetec.smartfamily.adapter.CheckAdapter;
import com.jalmetec.smartfamily.adapter.ParameterSettingAdapter;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class ParameterSettingDialog extends Dialog {
    /**
     * These annotated fields are filled by the generated ViewBinder; the handlers below use the
     * views looked up separately in initView.
     */
    @Bind(R.id.bote)
    TextView bote;
    @Bind(R.id.tv_jiaoyanwei)
    TextView tvJiaoyanwei;
    @Bind(R.id.jiaoyan)
    TextView jiaoyan;
    @Bind(R.id.shujuwei)
    TextView shujuwei;
    @Bind(R.id.tv_shujuwei)
    TextView tvShujuwei;
    @Bind(R.id.tingzhi)
    TextView tingzhi;
    @Bind(R.id.tv_tingzhwiwei)
    TextView tvTingzhwiwei;
    private Context context;
    private TextView tvBotelv;
    /**
     * Found by the same ids as the bound tvJiaoyanwei and tvTingzhwiwei fields, so when both sets
     * are filled they point at the same views.
     */
    private TextView tvjiaoyanwei;
    private TextView tvtingzhwiwei;
    private String botelv;
    /**
     * A baud pick overwrites this, and so does parsing tvBotelv's text on OK, so the text decides
     * the value sent.
     */
    private int baud;
    Button btCancel;
    Button btOk;

    /**
     * Like setTHwei and setBotelv, this only takes effect if called before onCreate, where
     * initSetData copies the value into its view once.
     */
    public void setJyan(String jyan) {
        Jyan = jyan;
    }

    public void setTHwei(String THwei) {
        this.THwei = THwei;
    }

    private String Jyan;
    private String THwei;

    public void setBotelv(String botelv) {
        this.botelv = botelv;
    }

    public ParameterSettingDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parameter_setting);
        // initView must come first because every later step uses its views. initSetData runs
        // before the handlers so the prefilled texts are in place when OK parses them.
        initView();
        initSetData();
        initData();
        jiaoyanweiData();
        tingzhiiwei();
        initEvent();
    }

    private void initSetData() {
        if (!TextUtils.isEmpty(botelv)) {
            tvBotelv.setText(botelv);
        }
        if (!TextUtils.isEmpty(Jyan)) {
            tvjiaoyanwei.setText(Jyan);
        }
        if (!TextUtils.isEmpty(THwei)) {
            // Appends "bit" so the text matches the popup labels; for example, THwei "2" shows
            // "2bit", which OK later maps to stop_bit 2.
            tvtingzhwiwei.setText(THwei + "bit");
        }

    }

    /**
     * Attaches a handler that builds a new popup on each click; the two-label list is built once
     * and shared by every click.
     */
    private void tingzhiiwei() {
        //数据源
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("1bit");
        strings.add("2bit");
        tvtingzhwiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建布局
                View contentView = LayoutInflater.from(context).inflate(R.layout.popuplayout, null);
                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
                recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                final PopupWindow popWnd = new PopupWindow(context);

                final BitAdapter bitAdapter = new BitAdapter(strings);
                bitAdapter.setOnItemClick(new BitAdapter.OnItemClick() {
                    @Override
                    public void onitemClick(View view, int pos) {
                        String name = strings.get(pos);
                        // Only the two listed labels match. A pick sets stop_bit at once, though
                        // OK computes it again from the view text.
                        if (name.equals("1bit")) {
                            stop_bit = 1;
                        } else if (name.equals("2bit")) {
                            stop_bit = 2;
                        }
                        tvtingzhwiwei.setText(name);
                        popWnd.dismiss();
                    }
                });
                recyclerView.setAdapter(bitAdapter);

                popWnd.setContentView(contentView);
                //设置宽度
                int width = tvtingzhwiwei.getWidth();
                popWnd.setWidth(width);
                //设置高度
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置显示在哪个View后面
                popWnd.showAsDropDown(tvtingzhwiwei);
            }
        });

    }

    private void initEvent() {
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesClickListener != null) {
                    String baudText = tvBotelv.getText().toString();
                    // The baud is taken from the view text, so that text must be digits. parseInt
                    // throws NumberFormatException on any other text, including when there is no
                    // preset and no pick and the layout text is not numeric.
                    baud = Integer.parseInt(baudText);
                    Object[] objects = new Object[4];
                    String name = tvjiaoyanwei.getText().toString();

                    // Labels are compared with equals; text other than the three labels keeps
                    // parity_bit's earlier value, which starts at 0.
                    if (name.equals("无校验")) {
                        parity_bit = 0;
                    } else if (name.equals("奇校验")) {
                        parity_bit = 1;
                    } else if (name.equals("偶校验")) {
                        parity_bit = 2;
                    }

                    String tzname = tvtingzhwiwei.getText().toString();
                    // Stop bits follow the same rule: "2bit" gives stop_bit 2, and any other text
                    // keeps the earlier value, which starts at 0.
                    if (tzname.equals("1bit")) {
                        stop_bit = 1;
                    } else if (tzname.equals("2bit")) {
                        stop_bit = 2;
                    }

                    // Slots 1 to 3 carry baud, parity and stop bits as boxed Integers; slot 0 is
                    // never assigned and stays null.
                    objects[1] = baud;
                    objects[2] = parity_bit;
                    objects[3] = stop_bit;
                    // Calls the Object[] overload of the callback and leaves the dialog open;
                    // dismissing it is up to the receiver.
                    onYesClickListener.onClickListener(objects);


                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoClickListener != null) {
                    onNoClickListener.onClickListener(v);
                }
            }
        });
    }

    /**
     * Builds the fixed list of 16 baud rates once; each click on tvBotelv builds a new popup over
     * this list.
     */
    private void initData() {
        //数据源
        final ArrayList<Integer> list = new ArrayList<>();
        list.add(300);
        list.add(600);
        list.add(900);
        list.add(1200);
        list.add(2400);
        list.add(4800);
        list.add(9600);
        list.add(14400);
        list.add(19200);
        list.add(28800);
        list.add(38400);
        list.add(50000);
        list.add(57600);
        list.add(76800);
        list.add(100000);
        list.add(115200);
        tvBotelv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //创建布局
                View contentView = LayoutInflater.from(context).inflate(R.layout.popuplayout, null);
                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
                recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                final PopupWindow popWnd = new PopupWindow(context);


                ParameterSettingAdapter parameterSettingAdapter = new ParameterSettingAdapter(list);
                parameterSettingAdapter.setOnItemClick(new ParameterSettingAdapter.OnItemClick() {
                    @Override
                    public void onitemClick(View view, int pos) {
                        // pos indexes the same list given to the adapter; for example, pos 6 gives
                        // 9600, and the view then shows "9600".
                        Integer selectedBaud = list.get(pos);
                        baud = selectedBaud;
                        // Adding the value to "" turns the Integer into text, which the OK handler
                        // later parses back.
                        tvBotelv.setText("" + selectedBaud);
                        popWnd.dismiss();
                    }
                });

                recyclerView.setAdapter(parameterSettingAdapter);

                popWnd.setContentView(contentView);
                //设置宽度
                int width = tvBotelv.getWidth();
                popWnd.setWidth(width);
                //设置高度
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置显示在哪个View后面
                popWnd.showAsDropDown(tvBotelv);
            }
        });
    }

    /**
     * Parity uses the same popup pattern. The three labels map in list order to parity_bit 0, 1
     * and 2, the same mapping the OK handler uses.
     */
    private void jiaoyanweiData() {

        //数据源
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("无校验");
        strings.add("奇校验");
        strings.add("偶校验");

        tvjiaoyanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建布局
                View contentView = LayoutInflater.from(context).inflate(R.layout.popuplayout, null);
                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
                recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                final PopupWindow popWnd = new PopupWindow(context);

                final CheckAdapter checkAdapter = new CheckAdapter(strings);
                checkAdapter.setOnItemClick(new CheckAdapter.OnItemClick() {
                    @Override
                    public void onitemClick(View view, int pos) {
                        String name = strings.get(pos);
                        if (name.equals("无校验")) {
                            parity_bit = 0;
                        } else if (name.equals("奇校验")) {
                            parity_bit = 1;
                        } else if (name.equals("偶校验")) {
                            parity_bit = 2;
                        }
                        tvjiaoyanwei.setText(name);
                        popWnd.dismiss();
                    }
                });
                recyclerView.setAdapter(checkAdapter);

                popWnd.setContentView(contentView);
                //设置宽度
                int width = tvjiaoyanwei.getWidth();
                popWnd.setWidth(width);
                //设置高度
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置显示在哪个View后面
                popWnd.showAsDropDown(tvjiaoyanwei);
            }
        });


    }

    /**
     * Both start at 0; popup picks update them, and OK computes them again from the view text.
     */
    private int parity_bit;
    private int stop_bit;

    @SuppressLint("WrongViewCast")
    private void initView() {
        tvBotelv = (TextView) findViewById(R.id.tv_botelv);
        tvjiaoyanwei = (TextView) findViewById(R.id.tv_jiaoyanwei);
        tvtingzhwiwei = (TextView) findViewById(R.id.tv_tingzhwiwei);
        btCancel = (Button) findViewById(R.id.bt_cancel);
        btOk = (Button) findViewById(R.id.bt_ok);

    }

    private OnNoClickListener onNoClickListener;

    public void setOnNoClickListener(OnNoClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    private OnYesClickListener onYesClickListener;

    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    /**
     * Implementers must supply both overloads; this dialog only ever calls the Object[] one.
     */
    public interface OnYesClickListener {


        void onClickListener(View view);

        void onClickListener(Object[] objects);
    }

    public interface OnNoClickListener {

        void onClickListener(View view);
    }
}
