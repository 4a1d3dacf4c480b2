package com.meituan.android.train.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络请求时数据转换的参数
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConvertField {
    /**
     * 字段名
     */
    String key();

    /**
     * 默认值
     */
    String defaultValue() default "";

    /**
     * 从根对象复制的字段名
     */
    String from() default "";

    /**
     * 复制到 data 中的字段名，空时同 from
     */
    String to() default "";
}
