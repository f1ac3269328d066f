/*
 * Declares nothing beyond BaseBean; parsing into it keeps only BaseBean's fields.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

public class BannerBean extends BaseBean {
}
