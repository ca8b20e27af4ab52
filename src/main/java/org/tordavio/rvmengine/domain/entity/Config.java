/*
 * Holds app settings in four sections: splash screen, on-screen control layout, key mapping and
 * video. Each section is a plain bean whose fields start at defaults, so a section works as is
 * even if none of its setters are called. The top-level section fields, in contrast, stay null
 * until their setters run. Enum fields use LayoutType, Orientation and Key, which declare their
 * own JSON names.
 */
package org.tordavio.rvmengine.domain.entity;

public class Config {

  /**
   * These fields have no defaults: getSplash() and the other getters return null until set, and
   * SplashActivity calls getSplash() without checking.
   */
  private Splash splash;
  private Layout layout;
  private Keymap keymap;
  private Video video;

  public void setSplash(Splash splash) {
    this.splash = splash;
  }

  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  public void setKeymap(Keymap keymap) {
    this.keymap = keymap;
  }

  public void setVideo(Video video) {
    this.video = video;
  }

  public Splash getSplash() {
    return splash;
  }

  public Layout getLayout() {
    return layout;
  }

  public Keymap getKeymap() {
    return keymap;
  }

  public Video getVideo() {
    return video;
  }

  /**
   * Read by SplashActivity to choose between showing the splash and going straight to the game.
   */
  public static class Splash {

    private boolean enabled = true;
    /**
     * SplashActivity passes this to Color.parseColor, so it must be in a form that method accepts.
     */
    private String background = "#000000";
    /**
     * Milliseconds, used as the Timer delay. It is boxed, so a null set here fails when
     * SplashActivity unboxes it.
     */
    private Integer delay = 3000;
    private Orientation orientation = Orientation.AUTO;

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public String getBackground() {
      return background;
    }

    public void setBackground(String background) {
      this.background = background;
    }

    public Integer getDelay() {
      return delay;
    }

    public void setDelay(Integer delay) {
      this.delay = delay;
    }

    public Orientation getOrientation() {
      return orientation;
    }

    public void setOrientation(Orientation orientation) {
      this.orientation = orientation;
    }

  }

  public static class Layout {

    /**
     * Defaults to the GAME_PAD layout and AUTO orientation when not overridden.
     */
    private LayoutType type = LayoutType.GAME_PAD;
    private Orientation orientation = Orientation.AUTO;

    public void setType(LayoutType type) {
      this.type = type;
    }

    public void setOrientation(Orientation orientation) {
      this.orientation = orientation;
    }

    public LayoutType getType() {
      return type;
    }

    public Orientation getOrientation() {
      return orientation;
    }

  }

  /**
   * Every button starts as Key.DISABLED, so only buttons given a setter call map to a real key.
   */
  public static class Keymap {

    private Key up = Key.DISABLED;
    private Key down = Key.DISABLED;
    private Key left = Key.DISABLED;
    private Key right = Key.DISABLED;
    private Key a = Key.DISABLED;
    private Key b = Key.DISABLED;
    private Key y = Key.DISABLED;
    private Key x = Key.DISABLED;
    private Key start = Key.DISABLED;
    private Key select = Key.DISABLED;

    public void setUp(Key up) {
      this.up = up;
    }

    public void setDown(Key down) {
      this.down = down;
    }

    public void setLeft(Key left) {
      this.left = left;
    }

    public void setRight(Key right) {
      this.right = right;
    }

    public void setA(Key a) {
      this.a = a;
    }

    public void setB(Key b) {
      this.b = b;
    }

    public void setY(Key y) {
      this.y = y;
    }

    public void setX(Key x) {
      this.x = x;
    }

    public void setStart(Key start) {
      this.start = start;
    }

    public void setSelect(Key select) {
      this.select = select;
    }

    public Key getUp() {
      return up;
    }

    public Key getDown() {
      return down;
    }

    public Key getLeft() {
      return left;
    }

    public Key getRight() {
      return right;
    }

    public Key getA() {
      return a;
    }

    public Key getB() {
      return b;
    }

    public Key getX() {
      return x;
    }

    public Key getY() {
      return y;
    }

    public Key getStart() {
      return start;
    }

    public Key getSelect() {
      return select;
    }

  }

  public static class Video {

    /**
     * A boxed Float with default 0.6f; setOverscan(null) is accepted, and getOverscan() then
     * returns null.
     */
    private Float overscan = 0.6f;

    public void setOverscan(Float overscan) {
      this.overscan = overscan;
    }

    public Float getOverscan() {
      return overscan;
    }

  }

}
