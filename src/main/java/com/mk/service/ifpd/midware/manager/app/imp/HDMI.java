/*
 * Maps each HDMI port constant to its port number, one to three, read through toInt.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

public enum HDMI {

  HDMI1(1), HDMI2(2), HDMI3(3);

  private int hdmiIndex;

  HDMI(int hdmiIndex) {
    this.hdmiIndex = hdmiIndex;
  }

  public int toInt() {
    return hdmiIndex;
  }
}
