/*
 * Maps each key name used in JSON config to a fixed integer code, read through getCode(). Jackson
 * matches the JsonProperty string, so "key_a" in a config becomes KEY_A with code 0x0004.
 * Config.Keymap holds one of these constants per button and defaults each to DISABLED. The
 * constants form a non-joypad group and a final joypad group whose codes run from 0x00FA to
 * 0x00FF.
 */
package org.tordavio.rvmengine.domain.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum Key {

  @JsonIgnore UNASSIGNED(0x0000),

  // not reserved for joypads
  @JsonProperty("disabled") DISABLED(0x0000),
  /**
   * Codes are fixed per constant and not contiguous: SEMICOLON is 0x0033 right after RIGHT_BRACKET
   * at 0x0031. A code therefore cannot be computed from ordinal() and must be read from the
   * constant.
   */
  @JsonProperty("key_a") KEY_A(0x0004),
  @JsonProperty("key_b") KEY_B(0x0005),
  @JsonProperty("key_c") KEY_C(0x0006),
  @JsonProperty("key_d") KEY_D(0x0007),
  @JsonProperty("key_e") KEY_E(0x0008),
  @JsonProperty("key_f") KEY_F(0x0009),
  @JsonProperty("key_g") KEY_G(0x000A),
  @JsonProperty("key_h") KEY_H(0x000B),
  @JsonProperty("key_i") KEY_I(0x000C),
  @JsonProperty("key_j") KEY_J(0x000D),
  @JsonProperty("key_k") KEY_K(0x000E),
  @JsonProperty("key_l") KEY_L(0x000F),
  @JsonProperty("key_m") KEY_M(0x0010),
  @JsonProperty("key_n") KEY_N(0x0011),
  @JsonProperty("key_o") KEY_O(0x0012),
  @JsonProperty("key_p") KEY_P(0x0013),
  @JsonProperty("key_q") KEY_Q(0x0014),
  @JsonProperty("key_r") KEY_R(0x0015),
  @JsonProperty("key_s") KEY_S(0x0016),
  @JsonProperty("key_t") KEY_T(0x0017),
  @JsonProperty("key_u") KEY_U(0x0018),
  @JsonProperty("key_v") KEY_V(0x0019),
  @JsonProperty("key_w") KEY_W(0x001A),
  @JsonProperty("key_x") KEY_X(0x001B),
  @JsonProperty("key_y") KEY_Y(0x001C),
  @JsonProperty("key_z") KEY_Z(0x001D),
  @JsonProperty("key_1") KEY_1(0x001E),
  @JsonProperty("key_2") KEY_2(0x001F),
  @JsonProperty("key_3") KEY_3(0x0020),
  @JsonProperty("key_4") KEY_4(0x0021),
  @JsonProperty("key_5") KEY_5(0x0022),
  @JsonProperty("key_6") KEY_6(0x0023),
  @JsonProperty("key_7") KEY_7(0x0024),
  @JsonProperty("key_8") KEY_8(0x0025),
  @JsonProperty("key_9") KEY_9(0x0026),
  @JsonProperty("key_0") KEY_0(0x0027),
  @JsonProperty("return") RETURN(0x0028),
  @JsonProperty("escape") ESCAPE(0x0029),
  @JsonProperty("delete") DELETE(0x002A),
  @JsonProperty("tab") TAB(0x002B),
  @JsonProperty("space") SPACE(0x002C),
  @JsonProperty("minus") MINUS(0x002D),
  @JsonProperty("caret") CARET(0x002E),
  @JsonProperty("at") AT(0x002F),
  @JsonProperty("left_bracket") LEFT_BRACKET(0x0030),
  @JsonProperty("right_bracket") RIGHT_BRACKET(0x0031),
  @JsonProperty("semicolon") SEMICOLON(0x0033),
  @JsonProperty("colon") COLON(0x0034),
  @JsonProperty("backslash") BACKSLASH(0x0035),
  @JsonProperty("comma") COMMA(0x0036),
  @JsonProperty("period") PERIOD(0x0037),
  @JsonProperty("slash") SLASH(0x0038),
  @JsonProperty("caps_lock") CAPS_LOCK(0x0039),
  @JsonProperty("f1") F1(0x003A),
  @JsonProperty("f2") F2(0x003B),
  @JsonProperty("f3") F3(0x003C),
  @JsonProperty("f4") F4(0x003D),
  @JsonProperty("f5") F5(0x003E),
  @JsonProperty("f6") F6(0x003F),
  @JsonProperty("f7") F7(0x0040),
  @JsonProperty("f8") F8(0x0041),
  @JsonProperty("f9") F9(0x0042),
  @JsonProperty("f0") F0(0x0043),
  @JsonProperty("clr") CLR(0x004C),
  @JsonProperty("cursor_right") CURSOR_RIGHT(0x004F),
  @JsonProperty("cursor_left") CURSOR_LEFT(0x0050),
  @JsonProperty("cursor_down") CURSOR_DOWN(0x0051),
  @JsonProperty("cursor_up") CURSOR_UP(0x0052),
  @JsonProperty("enter_num") ENTER_NUM(0x0058),
  @JsonProperty("f_dot") F_DOT(0x0063),
  @JsonProperty("ctrl") CTRL(0x00E0),
  @JsonProperty("shift") SHIFT(0x00E1),
  @JsonProperty("copy") COPY(0x00E6),

  // reserved for joypads
  @JsonProperty("joy_up") JOY_UP(0x00FA),
  @JsonProperty("joy_down") JOY_DOWN(0x00FB),
  @JsonProperty("joy_left") JOY_LEFT(0x00FC),
  @JsonProperty("joy_right") JOY_RIGHT(0x00FD),
  @JsonProperty("joy_fire1") JOY_FIRE1(0x00FE),
  /**
   * JOY_FIRE2 holds 0x00FF, the largest code, so every code fits in one unsigned byte.
   */
  @JsonProperty("joy_fire2") JOY_FIRE2(0x00FF);

  /**
   * Set once by the constructor and never changed, so each constant always reports the same code.
   */
  private final int code;

  Key(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

}
