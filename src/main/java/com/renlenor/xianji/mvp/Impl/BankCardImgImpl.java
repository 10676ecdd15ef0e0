/*
 * Implements IBankCardImgBiz but declares no members of its own.
 */
package com.renlenor.xianji.mvp.Impl;

import com.renlenor.xianji.mvp.iBiz.IBankCardImgBiz;

public class BankCardImgImpl implements IBankCardImgBiz {
}
