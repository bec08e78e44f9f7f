/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package com.yc.jpyy.admin.newview;

public interface IChart {
}
