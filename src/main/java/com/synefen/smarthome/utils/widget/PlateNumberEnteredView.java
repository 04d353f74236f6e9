/*
 * Collects a plate-style code typed one character per box into eight EditText boxes from
 * util_plate_number_entered, with a title TextView styled from XML attributes. The two-argument
 * constructor inflates the layout. It then calls initTyped, which binds the views, registers one
 * TextWatcher per box through inputListener, and applies the title text, alignment and colour.
 * Each watcher keeps its box to one character. It moves focus forward when a character is entered
 * and back when the box is emptied, so typing flows left to right and deleting flows right to
 * left. getAllInputContent reads all boxes afterwards and joins them into one string.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.KeyboardUtil;

public class PlateNumberEnteredView extends LinearLayout {
    private TextView txtInfoTitle;
    /**
     * The eight single-character boxes in reading order, from edtInfoContent in the first position
     * to edtInfoContent7 in the last. The watchers in inputListener rely on this order to pick the
     * neighbour that gets focus.
     */
    private EditText edtInfoContent,edtInfoContent1,edtInfoContent2,edtInfoContent3,edtInfoContent4,edtInfoContent5,edtInfoContent6,edtInfoContent7;
    private String inputContent;

    public PlateNumberEnteredView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and calls initTyped, so the box fields are bound
     * only for views created with attributes, as from XML.
     */
    public PlateNumberEnteredView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater =(LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // is why findViewById in initTyped can find them.
        inflater.inflate(R.layout.util_plate_number_entered,this);

        // The TypedArray is recycled at the end of initTyped once the title, gravity and colour
        // are read, and must not be used after that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.PlateNumberEnteredView);
        initTyped(typedArray);
    }

    /**
     * The views are bound before inputListener runs because every watcher refers to its
     * neighbouring boxes through these fields.
     */
    private void initTyped(TypedArray typedArray) {
        txtInfoTitle = (TextView) findViewById(R.id.txt_info_title);
        edtInfoContent = (EditText) findViewById(R.id.edt_info_content);
        edtInfoContent1 = (EditText) findViewById(R.id.edt_info_content1);
        edtInfoContent2 = (EditText) findViewById(R.id.edt_info_content2);
        edtInfoContent3 = (EditText) findViewById(R.id.edt_info_content3);
        edtInfoContent4 = (EditText) findViewById(R.id.edt_info_content4);
        edtInfoContent5 = (EditText) findViewById(R.id.edt_info_content5);
        edtInfoContent6 = (EditText) findViewById(R.id.edt_info_content6);
        edtInfoContent7 = (EditText) findViewById(R.id.edt_info_content7);
        /**
         * 监听输入框的输入内容
         */
        inputListener();

        if (typedArray != null){
            // Index 2 of the styleable holds the title. getResourceId returns the default 0 when
            // the attribute is absent or holds plain text rather than a reference.
            int titleName = typedArray.getResourceId(2,0);
            /*
                < 1  表示第 2 索引的标题未引用 string 资源，直接取文本
             */
            if (titleName < 1){
                String txtContent = typedArray.getString(2);
                txtInfoTitle.setText(txtContent);
            }else{
                txtInfoTitle.setText(titleName);
            }
            /**titleName 方向 start(0) >>（19）左边对齐、 center(1) >>（17）居中对齐、end(2) >>（21）右边对齐 */
            int gravitys = typedArray.getInt(1,0);
            int gravity;
            // The numbers are android.view.Gravity bit sets: 19 is CENTER_VERTICAL (16) | LEFT
            // (3), 17 is CENTER, and 21 is CENTER_VERTICAL (16) | RIGHT (5). The default label
            // sits on case 0, so any other value, for example 7, gets left alignment.
            switch (gravitys){
                default:
                case 0:
                    gravity = 19;
                    break;
                case 1:
                    gravity = 17;
                    break;
                case 2:
                    gravity = 21;
                    break;
            }
            txtInfoTitle.setGravity(gravity);
            // Index 0 is the title colour; when it is unset, color_black1 from the app resources
            // is used.
            int color = typedArray.getColor(0,getResources().getColor(R.color.color_black1)) ;
            txtInfoTitle.setTextColor(color);
            typedArray.recycle();
        }
    }

    public PlateNumberEnteredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Joins the eight boxes in order and inserts a middle dot after the second character. Only the
     * first three boxes must be non-empty; later boxes may be blank and then add nothing.
     */
    public String getAllInputContent(){
        String inputContent = edtInfoContent.getText().toString();
        String inputContent1 = edtInfoContent1.getText().toString();
        String inputContent2 = edtInfoContent2.getText().toString();
        String inputContent3 = edtInfoContent3.getText().toString();
        String inputContent4 = edtInfoContent4.getText().toString();
        String inputContent5 = edtInfoContent5.getText().toString();
        String inputContent6 = edtInfoContent6.getText().toString();
        String inputContent7 = edtInfoContent7.getText().toString();
        // Example: boxes "A","B","1","2","3","4","5","" give "AB·12345", while an empty third box
        // makes the result null whatever the other boxes hold.
        if (!TextUtils.isEmpty(inputContent) && !TextUtils.isEmpty(inputContent1) && !TextUtils.isEmpty(inputContent2)){
            return inputContent+inputContent1+"·"+inputContent2+inputContent3+inputContent4+inputContent5+inputContent6+inputContent7;
        }else {
            return null;
        }
    }

    /**
     * Every watcher applies the same three-way rule in afterTextChanged. Exactly one character
     * moves focus to the next box. An empty box moves focus back to the previous box with the
     * cursor at its end. More than one character is cut back to the first character.
     */
    private void inputListener(){
        edtInfoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent.clearFocus();
                    edtInfoContent1.requestFocus();
                } else if (s.length() < 1) {
                    // 第一个输入框前面没有可回退的输入框
                } else {
                    // Truncating with setText fires afterTextChanged again, now with one
                    // character, which takes the first branch and advances focus. For example,
                    // pasting "AB" keeps "A", drops "B" and moves focus to the next box.
                    edtInfoContent.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent1.clearFocus();
                    edtInfoContent2.requestFocus();
                } else if (s.length() < 1 ) {
                    edtInfoContent.requestFocus();
                    // Putting the cursor at the end of the previous box means the next backspace
                    // deletes its character. That empties the box in turn and sends focus one more
                    // box back.
                    edtInfoContent.setSelection(edtInfoContent.getText().length());
                    edtInfoContent1.clearFocus();
                } else {
                    edtInfoContent1.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent2.clearFocus();
                    edtInfoContent3.requestFocus();
                } else if (s.length() < 1) {
                    edtInfoContent1.requestFocus();
                    edtInfoContent1.setSelection(edtInfoContent1.getText().length());
                    edtInfoContent2.clearFocus();
                } else {
                    edtInfoContent2.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent3.clearFocus();
                    edtInfoContent4.requestFocus();
                } else if (s.length() < 1) {
                    edtInfoContent2.requestFocus();
                    edtInfoContent2.setSelection(edtInfoContent2.getText().length());
                    edtInfoContent3.clearFocus();
                } else {
                    edtInfoContent3.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent4.clearFocus();
                    edtInfoContent5.requestFocus();
                } else if (s.length() < 1) {
                    edtInfoContent3.requestFocus();
                    edtInfoContent3.setSelection(edtInfoContent3.getText().length());
                    edtInfoContent4.clearFocus();
                } else {
                    edtInfoContent4.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent5.clearFocus();
                    edtInfoContent6.requestFocus();
                } else if (s.length() < 1) {
                    edtInfoContent4.requestFocus();
                    edtInfoContent4.setSelection(edtInfoContent4.getText().length());
                    edtInfoContent5.clearFocus();
                } else {
                    edtInfoContent5.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent6.clearFocus();
                    edtInfoContent7.requestFocus();
                } else if (s.length() < 1) {
                    edtInfoContent5.requestFocus();
                    edtInfoContent5.setSelection(edtInfoContent5.getText().length());
                    edtInfoContent6.clearFocus();
                } else {
                    edtInfoContent6.setText(s.subSequence(0, 1));
                }
            }
        });
        edtInfoContent7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filling the last box ends entry: instead of moving on, focus leaves the box and
                // KeyboardUtil is asked to hide the soft keyboard.
                if (s != null && !TextUtils.isEmpty(s) && s.length()==1) {
                    edtInfoContent7.clearFocus();
                    KeyboardUtil.hideSoftKeyboard(edtInfoContent7,getContext());
                } else if (s.length() < 1) {
                    edtInfoContent6.requestFocus();
                    edtInfoContent6.setSelection(edtInfoContent6.getText().length());
                    edtInfoContent7.clearFocus();
                } else {
                    edtInfoContent7.setText(s.subSequence(0, 1));
                }
            }
        });
    }

    private void onDeleKeyListener(){
        edtInfoContent1.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event to the EditText's own handling.
                return false;
            }
        });
    }
}
