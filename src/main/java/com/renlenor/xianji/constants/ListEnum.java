package com.renlenor.xianji.constants;

/** How JieHuHttpUtils.postUser reads the reply: ONE as a single object, LIST as a JSON array. */
public enum ListEnum {
    ONE, LIST
}
