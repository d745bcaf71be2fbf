/*
 * Lists the kinds of tile the editor can place, each tagged with a distinct int from 0 to 10.
 */
package jalmeto;

public enum EditorTileType {
  NONE            (0),
  COIN            (1),
  WALL            (2),
  BOX             (3),
  ONE_WAY_UP      (4),
  ONE_WAY_DOWN    (5),
  ONE_WAY_LEFT    (6),
  ONE_WAY_RIGHT   (7),
  PACMAN          (8),
  SMART_GHOST     (9),
  STUPID_GHOST    (10);

  private int value;
  EditorTileType(int val) {
    this.value = val;
  }
}
