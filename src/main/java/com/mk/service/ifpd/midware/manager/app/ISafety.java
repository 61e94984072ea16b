package com.mk.service.ifpd.midware.manager.app;

import com.mk.service.ifpd.app.midware.IUsbLockCallback;
import com.mk.service.ifpd.app.midware.SafetyType;

/**
 * setSafetyLockStatus returns an int, but the USB variant returns void. Its outcome can only be
 * observed through the IUsbLockCallback passed in.
 */
public interface ISafety {
    /**
     * Sets safety lock.
     * 设置安全锁状态
     *
     * @param isOn enable or disable
     */
    int setSafetyLockStatus(SafetyType safetyType, boolean isOn);

    /**
     * Gets safety lock status.
     * 获取安全锁状态
     *
     * @param safetyType remote or panel
     * @return the safety lock status
     */
    boolean getSafetyLockStatus(SafetyType safetyType);

    /**
     * Verify safety pin code.
     * 校验安全密码
     *
     * @param password the password
     * @return the boolean
     */
    boolean verifySafetyPinCode(String password);

    /**
     * Sets safety pin code.
     * 设置安全密码
     *
     * @param password the password
     */
    void setSafetyPinCode(String password);

    /**
     * Gets safety pin code.
     * 获取安全密码
     *
     * @return the safety pin code
     */
    String getSafetyPinCode();

    /**
     * Set USB safety lock status.
     * 设置USB安全锁状态
     *
     * @param safetyType the safety type
     * @param isOn       the is on
     * @param callback   the callback
     */
    void setUsbSafetyLockStatus(SafetyType safetyType, boolean isOn, IUsbLockCallback callback);
}
