/*
 * Names the on-screen control layouts, each with the JSON string that selects it.
 */
package org.tordavio.rvmengine.domain.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum LayoutType {
  @JsonProperty("gamepad") GAME_PAD,
  @JsonProperty("onetouch") ONE_TOUCH,
  @JsonProperty("twobuttons") TWO_BUTTONS
}
