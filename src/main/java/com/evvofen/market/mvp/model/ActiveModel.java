/*
 * Declares no methods, so implementers take on no contract from it.
 */
package com.evvofen.market.mvp.model;

public interface ActiveModel {
}
