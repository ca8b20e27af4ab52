/*
 * Holds one save: a user memo, its creation time, a screenshot bitmap and the raw emulator state
 * bytes. SaveGameActivity fills it from EmulatorService and stores it through the repository;
 * loading a save pushes getState() back into the emulator. Jackson writes and reads the screenshot
 * through the BitmapSerialization classes named on the field.
 */
package org.tordavio.rvmengine.domain.entity;

import android.graphics.Bitmap;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import org.tordavio.rvmengine.util.BitmapSerialization;

public class SaveGame {

  private String memo;
  private Date createDate;
  @JsonSerialize(using = BitmapSerialization.Serializer.class)
  @JsonDeserialize(using = BitmapSerialization.Deserializer.class)
  private Bitmap screenshot;
  /**
   * The setter and getter pass the same array reference with no copy, so later changes to the
   * array show up in this SaveGame.
   */
  private byte[] state;

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  public void setScreenshot(Bitmap screenshot) {
    this.screenshot = screenshot;
  }

  public void setState(byte[] state) {
    this.state = state;
  }

  public String getMemo() {
    return memo;
  }

  public Date getCreateDate() {
    return createDate;
  }

  public Bitmap getScreenshot() {
    return screenshot;
  }

  public byte[] getState() {
    return state;
  }

}
