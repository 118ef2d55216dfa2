package com.obvavex.base.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态监听器
 *
 * <p>
 * Screen state listener.
 */

public class ScreenStateMonitor {


    // 屏幕亮灭的接收者
    private ScreenStateReceiver receiver;
    // 监听回调
    private ScreenStateListener listener;
    // 上下文
    private Context context;
    // Whether the receiver is currently registered with the context
    private boolean registered;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ScreenStateMonitor(Context context) {
        super();
        this.context = context;
        // The receiver is created once here and is registered by start until stop is called.
        receiver = new ScreenStateReceiver();
    }

    /**
     * 这是一个广播类
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * 最近收到的动作
         */
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is stored before dispatch. Actions other than the three registered ones
            // are ignored.
            lastAction = intent.getAction();
            // 如果屏幕被点亮
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                // 回调通知屏幕状态
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {// 如果屏幕被关闭
                // 回调通知屏幕状态
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { // 解锁成功
                // 回调通知屏幕状态
                listener.onUserPresent();
            }
        }
    }

    /**
     * 获取当前屏幕的状态
     * check if screen on
     */
    private void notifyScreenState() {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Reports the current state right after registering, since screen broadcasts only arrive
        // when the state changes.
        if (manager.isScreenOn()) {
            // 回调通知屏幕状态
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            // 回调通知屏幕状态
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * 注册屏幕状态的监听
     * register screen state action
     */
    private void registerScreenReceiver() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts only reach receivers registered at runtime, not ones
        // declared in the manifest.
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    /**
     * 停止监听屏幕状态
     * stop listener
     */
    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /**
     * 启动监听屏幕状态的应用
     * start listener
     */
    public void start(ScreenStateListener listener) {
        // 设置监听回调
        this.listener = listener;
        // 注册屏幕状态
        registerScreenReceiver();
        // 获取屏幕状态
        notifyScreenState();
    }

    /**
     * 屏幕亮/灭的监听回调
     */
    public interface ScreenStateListener {
        /**
         * 亮屏
         */
        void onScreenOn();

        /**
         * 灭屏
         */
        void onScreenOff();

        /**
         * 解锁成功后回调
         */
        void onUserPresent();
    }
}
