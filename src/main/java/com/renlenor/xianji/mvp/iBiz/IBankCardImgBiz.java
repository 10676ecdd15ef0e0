package com.renlenor.xianji.mvp.iBiz;

/** Held by the bank card list adapters; they call nothing on it. */
public interface IBankCardImgBiz {
}
