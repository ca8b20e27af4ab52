/*
 * Names the screen orientations, each with the JSON string that selects it.
 */
package org.tordavio.rvmengine.domain.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum Orientation {
  @JsonProperty("auto") AUTO,
  @JsonProperty("landscape") LANDSCAPE,
  @JsonProperty("portrait") PORTRAIT
}
