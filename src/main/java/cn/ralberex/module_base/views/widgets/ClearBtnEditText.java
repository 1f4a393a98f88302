/*
 * Wraps an EditText and a clear-button ImageView, inflated from one layout, into a single
 * FrameLayout input widget. init inflates the children, wires the button to empty the text, and
 * registers a watcher that shows the button only while text is present. When XML attributes are
 * given, init maps them onto the child views, including integer codes for input type and IME
 * action. The disabled and clearButtonAllowed flags are shared between that watcher and the
 * enable, disable, hide and restore methods, which set them together with the view state. The
 * static decimal filters can be attached through addFilter to cap integer and fraction digits.
 */
package cn.ralberex.module_base.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.ralberex.module_base.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.misc.EditTextHelper;

public class ClearBtnEditText extends FrameLayout {
    public EditText editText;
    public ImageView clearButton;
    /**
     * Called from the watcher each time the text becomes empty, but only while editing is enabled
     * and the clear button is allowed; may be null.
     */
    public OnTextEmptyListener onTextEmptyListener;
    /**
     * Set by setDisabled and enableEditing; while true, the watcher in init leaves the clear
     * button's visibility untouched.
     */
    public Boolean disabled = false;
    /**
     * Cleared by hideClearButton and setDisabled; while false, the watcher keeps the button hidden
     * and never calls onTextEmptyListener.
     */
    public Boolean clearButtonAllowed = true;

    /**
     * Builds with no attributes, so init skips the styled-attribute block and the child views keep
     * the layout's own settings.
     */
    public ClearBtnEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearBtnEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // Decimal input: at most 8 integer digits and 2 fraction digits; a leading "." becomes "0."
    public static CharSequence filterDecimal8(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, returning null keeps the inserted source as is and
        // returning an empty string rejects it.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            // point counts the dot plus the digits after it. For "12.34", index is 2,
            // integerLength is 2 and point is 3, so an insertion after the dot is rejected, while
            // one before it passes until the integer part reaches 8 digits.
            int index = dest.toString().indexOf(".");
            int integerLength = dest.toString().substring(0, index).length();
            int point = dest.toString().substring(index).length();
            if (integerLength >= 8 && dstart < index) {
                return "";
            } else if (point >= 3 && dstart > index) {
                return "";
            }
        } else {
            // Without a dot the whole text is the integer part; once it holds 8 characters only a
            // "." may be inserted, so "12345678" still accepts "." to start the fraction.
            boolean full = dest.toString().length() >= 8;
            if (full & !source.equals(".")) {
                return "";
            }
        }
        return null;
    }

    // Decimal input: at most 10 integer digits and 2 fraction digits; a leading "." becomes "0."
    public static CharSequence filterDecimal10(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Same rules as filterDecimal8 with a 10-digit integer limit. For "1234567890.5",
        // integerLength 10 blocks inserts before the dot, while point 2 still allows one more
        // fraction digit.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int integerLength = dest.toString().substring(0, index).length();
            int point = dest.toString().substring(index).length();
            if (integerLength >= 10 && dstart < index) {
                return "";
            } else if (point >= 3 && dstart > index) {
                return "";
            }
        } else {
            boolean full = dest.toString().length() >= 10;
            if (full & !source.equals(".")) {
                return "";
            }
        }
        return null;
    }

    /**
     * Appends to the existing filters rather than replacing them, so a length cap from
     * setMaxLength and a decimal filter can both apply.
     */
    public void addFilter(InputFilter inputFilter) {
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[newFilters.length - 1] = inputFilter;
        editText.setFilters(newFilters);
    }

    /**
     * The callback runs from onTextChanged on every edit and receives no details of the change;
     * callers read the current value with getText.
     */
    public void addOnTextChanged(Function0<Unit> callback) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callback.invoke();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    public void addTextWatcher(TextWatcher mTextWatcher) {
        editText.addTextChangedListener(mTextWatcher);
    }

    public void disableEditing() {
        setDisabled(R.color.gray);
    }

    /**
     * Reverses setDisabled by restoring focus, cursor and black text. It shows the clear button
     * even if the field is empty; the button is hidden again on the next edit that leaves the text
     * empty.
     */
    public void enableEditing() {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        disabled = false;
        clearButtonAllowed = true;
        editText.setTextColor(getResources().getColor(R.color.color_black));
        clearButton.setVisibility(VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Clearing clearButtonAllowed makes the watcher keep the button hidden on later edits, until
     * restoreClearButton or enableEditing sets it again.
     */
    public void hideClearButton() {
        clearButton.setVisibility(GONE);
        clearButtonAllowed = false;
    }

    /**
     * Must run before any other method, since every setter dereferences editText or clearButton,
     * which are found here.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_clear_edit, this);
        editText = findViewById(R.id.et_clear_view_edit);
        clearButton = findViewById(R.id.img_clear);
        clearButton.setOnClickListener(this::onClearClick);
        EditTextHelper.INSTANCE.setup(editText);
        // Runs after every text change, including setText and the clear button's own reset,
        // keeping the button's visibility in step with the text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A disabled field keeps the hidden state set by setDisabled, and no empty event
                // is reported.
                if (disabled) {
                    return;
                }

                if (!clearButtonAllowed) {
                    clearButton.setVisibility(GONE);
                } else {
                    // Show the clear button only while there is text
                    if (s == null || "".equals(s.toString())) {
                        // Clearing with the button also reaches this branch, so the listener fires
                        // for user clears and programmatic empties alike.
                        if (onTextEmptyListener != null) {
                            onTextEmptyListener.onTextEmpty();
                        }

                        clearButton.setVisibility(GONE);
                    } else {
                        clearButton.setVisibility(VISIBLE);
                    }
                }
            }
        });
        // Attributes are applied in this order, so a true disabled attribute runs after the text
        // color and overrides it with gray.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ClearBtnEditText);
            String text = a.getString(R.styleable.ClearBtnEditText_text);
            if (text != null) {
                setText(text);
            }
            String hint = a.getString(R.styleable.ClearBtnEditText_hint);
            if (hint != null) {
                setHint(hint);
            }
            // The size is applied in pixels by setTextSize. When the attribute is absent, the
            // default is ScreenUtils.getScreenWidth() scaled by 16/375.
            float textSize = a.getDimension(R.styleable.ClearBtnEditText_textSize, ScreenUtils.getScreenWidth() * 16.0f / 375.0f);
            setTextSize(textSize);
            // A value of -1 marks the attribute as absent, so no LengthFilter is added.
            int maxLength = a.getInt(R.styleable.ClearBtnEditText_maxLength, -1);
            if (maxLength != -1) {
                setMaxLength(maxLength);
            }
            int textColor = a.getColor(R.styleable.ClearBtnEditText_textColor, getResources().getColor(R.color.color_black));
            setTextColor(textColor);
            int hintTextColor = a.getColor(R.styleable.ClearBtnEditText_textColorHint, getResources().getColor(R.color.color_dddddd));
            setHintTextColor(hintTextColor);
            // This local shadows the field of the same name; disableEditing sets the field itself.
            boolean disabled = a.getBoolean(R.styleable.ClearBtnEditText_disabled, false);
            if (disabled) {
                disableEditing();
            }
            // Integer codes from the attribute select the flags; codes 7 and 10 also append the
            // decimal filters, and 0 or any unlisted value gives plain text.
            int inputType = a.getInt(R.styleable.ClearBtnEditText_inputType, 0);
            switch (inputType) {
                case 1:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case 2:
                    setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 3:
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 4:
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 5:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 6:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    break;
                case 7:
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    addFilter((source, start, end, dest, dstart, dend) -> filterDecimal8(source, start, end, dest, dstart, dend));
                    break;
                case 8:
                    setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    break;
                case 9:
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 10:
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    addFilter((source, start, end, dest, dstart, dend) -> filterDecimal10(source, start, end, dest, dstart, dend));
                    break;
                default:
                    setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            setGravity(a.getInt(R.styleable.ClearBtnEditText_gravity, Gravity.CENTER_VERTICAL | Gravity.LEFT));
            setImageResource(a.getResourceId(R.styleable.ClearBtnEditText_clearBtnImage, R.mipmap.view_edit_clear));
            // The edit text reserves this space on its right, and the clear button's negative left
            // margin pulls it back into that space. Both casts assume the inflated layout gives
            // margin layout params.
            int marginRightText = a.getDimensionPixelSize(R.styleable.ClearBtnEditText_marginRightText, 0);
            ((ViewGroup.MarginLayoutParams) editText.getLayoutParams()).rightMargin = marginRightText;
            ((ViewGroup.MarginLayoutParams) clearButton.getLayoutParams()).leftMargin = -marginRightText;
            // A value of 0 or any unlisted code falls back to IME_ACTION_DONE.
            int imeOptions = a.getInt(R.styleable.ClearBtnEditText_imeOptions, 0);
            switch (imeOptions) {
                case 1:
                    setImeOptions(EditorInfo.IME_ACTION_GO);
                    break;
                case 2:
                    setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    break;
                case 3:
                    setImeOptions(EditorInfo.IME_ACTION_NONE);
                    break;
                case 4:
                    setImeOptions(EditorInfo.IME_ACTION_PREVIOUS);
                    break;
                case 5:
                    setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    break;
                case 6:
                    setImeOptions(EditorInfo.IME_ACTION_SEND);
                    break;
                case 7:
                    setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    break;
                default:
                    setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
            }
            // Returns the TypedArray for reuse; nothing reads from it after this.
            a.recycle();
        }
    }

    /**
     * Setting empty text triggers the watcher, which hides the button and reports the empty state.
     */
    private void onClearClick(View view) {
        editText.setText("");
    }

    /**
     * Shows the button only when text is present; on an empty field it stays hidden until the
     * watcher sees text.
     */
    public void restoreClearButton() {
        clearButtonAllowed = true;
        if (editText.getText().length() > 0) {
            clearButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Colors the edit text instead of this container, so the frame itself keeps its own
        // background.
        editText.setBackgroundColor(color);
    }

    /**
     * Replaces onClearClick, so a tap no longer empties the text unless the new listener does so.
     */
    public void setBtnOnClickListener(OnClickListener listener) {
        clearButton.setOnClickListener(listener);
    }

    /**
     * Edits the existing layout params directly; the new width is used the next time the view is
     * laid out.
     */
    public void setBtnWidth(int width) {
        clearButton.getLayoutParams().width = width;
    }

    /**
     * colorRes is a color resource id, resolved through getResources, not a packed color.
     */
    public void setDisabled(int colorRes) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        disabled = true;
        // Both flags are set, so the watcher neither shows the button nor reports empty text while
        // disabled.
        clearButtonAllowed = false;
        editText.setTextColor(getResources().getColor(colorRes));
        clearButton.setVisibility(GONE);
    }

    /**
     * Replaces every filter, including any LengthFilter from setMaxLength or a decimal filter
     * added in init.
     */
    public void setFilter(InputFilter inputFilter) {
        editText.setFilters(new InputFilter[]{inputFilter});
    }

    public void setGravity(int gravity) {
        editText.setGravity(gravity);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(@ColorInt int hintTextColor) {
        editText.setHintTextColor(hintTextColor);
    }

    public void setImageResource(@DrawableRes int image) {
        clearButton.setImageResource(image);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Adds a LengthFilter alongside the existing filters; calling this twice keeps both caps, so
     * the smaller one limits the text.
     */
    public void setMaxLength(int maxLength) {
        addFilter(new InputFilter.LengthFilter(maxLength));
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setOnTextEmptyListener(OnTextEmptyListener onTextEmptyListener) {
        this.onTextEmptyListener = onTextEmptyListener;
    }

    /**
     * Null is ignored and leaves the current text; an empty string still goes through and fires
     * the watcher.
     */
    public void setText(String text) {
        if (text == null) {
            return;
        }
        editText.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        editText.setTextColor(textColor);
    }

    public void setTextCursorDrawable(Drawable mDrawable) {
    }

    /**
     * Treats the value as pixels, matching the pixel size read in init; setTextSizeUnit takes an
     * explicit unit instead.
     */
    public void setTextSize(float textSize) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextSizeUnit(float textSize, int unit) {
        editText.setTextSize(unit, textSize);
    }

    public interface OnTextEmptyListener {
        void onTextEmpty();
    }

}
