/*
 * Shows a privacy-consent dialog with two clickable links and agree/decline buttons, and reports
 * the choice as a boolean to one registered listener. onCreateView inflates the layout, sets the
 * message, marks two fixed character ranges as links that open web pages, and wires both buttons
 * to readUserInput. onStart styles the window once it exists. show and dismiss both go through
 * loss-tolerant paths, so they do not throw after the host's state has been saved.
 */
package org.cocos2dx.javascript;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yckj.planeFightGame.R;

import java.lang.reflect.Field;

public class Option_isFirst extends DialogFragment {
    private Button button_ok;
    private Button button_nook;
    private View contentView;
    final String TAG = "测试PayDialog";
    public OnDialogListener listener;
    private TextView tv_msg;
    @Override
    public void dismiss() {
        // Dismissing while the host's state is saved would otherwise throw, so state loss is
        // allowed instead.
        dismissAllowingStateLoss();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //获得dialog的view进行初始化
        contentView = inflater.inflate(R.layout.set_optionisfirst, container);
        tv_msg=contentView.findViewById(R.id.Text_yisi);

        tv_msg.setText("欢迎进入《烽火雷霆》，我们非常重视您的个人信息和隐私保护。在您使用游戏服务之前，请仔细阅读 《隐私政策》和《用户协议》。我们将按照您同意的条款使用您的个人信息，以便为您提供服务。\n" +
                "如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全   ");

        button_ok = contentView.findViewById(R.id.myok);
        button_nook = contentView.findViewById(R.id.mynook);
        SpannableStringBuilder style = new SpannableStringBuilder(tv_msg.getText());
        // Without LinkMovementMethod the TextView ignores taps, so the ClickableSpans would never
        // fire.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d("onClick_test", "onClick1: ");
                Uri uri = Uri.parse("http://www.privacy-site.example/userYS/userYS.html");
                Intent intent =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is changed here, so the link text keeps default weight and gets
                // no underline.
                ds.setColor(Color.parseColor("#C89C3C"));
            }
        }, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d("onClick_test", "onClick2: ");
                Uri uri = Uri.parse("http://www.privacy-site.example/userYS/userXY.html");
                Intent intent =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#C89C3C"));
            }
        }, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msg.setText(style);
        // A fully transparent highlight keeps a tapped link from showing a coloured background.
        tv_msg.setHighlightColor(Color.parseColor("#00ffffff"));

        button_nook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readUserInput(false);
            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readUserInput(true);
            }
        });
        return contentView;
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // This call replaces the white background set just above, so the window ends up
            // transparent.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.8f;
            lp.gravity = Gravity.CENTER;
            // 650 is in raw pixels, so the dialog's on-screen size varies with screen density.
            lp.width = 650;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//此处可以根据自己的需求调整大小
            lp.windowAnimations = R.style.BottomDialogAnimation;
            window.setAttributes(lp);
        }
    }
    //用户输入回调
    public void readUserInput(boolean result) {
        // With no listener set, button taps do nothing; neither button dismisses the dialog, so
        // closing it is left to the listener.
        if (null != listener){
            listener.onDialogInput(result);
        }
    }
    //设置监听接口对象
    public void setOnDialogListener(OnDialogListener listener){
        this.listener = listener;
    }
    //接口
    public interface OnDialogListener {
        public void onDialogInput(boolean result);
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // Resets DialogFragment's private shown/dismissed flags by reflection before adding the
        // fragment; any failure is only printed and the show still proceeds.
        try {
            Class clazz = DialogFragment.class;

            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this,false);

            Field shownByMe = clazz.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // The transaction commits even after state is saved, matching the loss-tolerant dismiss.
        ft.commitAllowingStateLoss();
    }
}
