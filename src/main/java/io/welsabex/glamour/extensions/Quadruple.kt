/*
 * Holds four values, like Pair and Triple, and is what combineToQuad emits.
 */
package io.welsabex.glamour.extensions

data class Quadruple<A,B,C,D>(val first: A, val second: B, val third: C, val fourth: D) {
  /**
   * Named accessors beside the generated property getters and componentN functions.
   */
  fun getFirstValue(): A {
    return first;
  }

  fun getSecondValue(): B {
    return second;
  }

  fun getThirdValue() : C {
    return third
  }

  fun getFourthValue() : D {
    return fourth
  }

  /**
   * Replaces the generated data-class equality: equal when all four components are equal by ==.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Quadruple<*,*,*,*>) return false

    if (first != other.first) return false
    if (second != other.second) return false
    if (third != other.third) return false
    if (fourth != other.fourth) return false

    return true
  }

  /**
   * Folds the components with multiplier 31; a null component contributes 0.
   */
  override fun hashCode(): Int {
    var result = first?.hashCode() ?: 0
    result = 31 * result + (second?.hashCode() ?: 0)
    result = 31 * result + (third?.hashCode() ?: 0)
    result = 31 * result + (fourth?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints like (1, a, null, 2.0).
   */
  override fun toString(): String {
    return "($first, $second, $third, $fourth)"
  }
}
