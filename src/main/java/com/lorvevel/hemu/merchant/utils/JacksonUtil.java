/*
 * Wraps one Jackson ObjectMapper for turning JSON text into objects and objects into JSON. Instead
 * of throwing, it returns null when the input is empty or conversion fails. getInstance lazily
 * creates a shared instance, whose mapper is configured once in the no-argument constructor. The
 * read and write methods are synchronized on the instance, so calls through the shared object run
 * one at a time, and they log the failures they catch instead of rethrowing them.
 */
package com.lorvevel.hemu.merchant.utils;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;

/**
 * JacksonMapper辅助类(Jackson json)
 */
public class JacksonUtil {

    private final static String TAG = LogUtil.makeLogTag(JacksonUtil.class);

    private static JacksonUtil instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static JacksonUtil getInstance() {
        if (instance == null) {
            instance = new JacksonUtil();
        }
        return instance;
    }

    private ObjectMapper objectMapper;

    /**
     * 初始化JacksonUtil实例
     */
    public JacksonUtil() {
        this.objectMapper = new ObjectMapper();
        // An empty string given for an object-typed field becomes null instead of an error. JSON
        // fields absent from the target class are skipped rather than failing the whole read.
        this.objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        this.objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        SimpleModule module = new SimpleModule();
        // Every String value is written through StringUnicodeSerializer, and fields whose value is
        // null are left out of the output.
        module.addSerializer(String.class, new StringUnicodeSerializer());
        this.objectMapper.registerModule(module);
        this.objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * 空构造，不初始化objectMapper
     *
     * @param inclusion 未使用
     */
    public JacksonUtil(JsonSerialize.Inclusion inclusion) {

    }

    /**
     * json字符串转pojo对象<br>
     * 不需要解决泛型问题，不能用于List<T>，Map<K, V>等泛型的解析
     *
     * @param content   json字符串
     * @param valueType pojo的类型
     * @return pojo对象
     */
    public synchronized <T> T readValue(String content, Class<T> valueType) {
        // Returns null for null or empty content as well as for any failure; the error message and
        // the offending JSON are both logged.
        T pojo = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                pojo = objectMapper.readValue(content, valueType);
            } catch (JsonParseException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            } catch (JsonMappingException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            }
        }
        return pojo;
    }

    /**
     * json字符串转pojo对象<br>
     * 需要解决泛型问题，能用于List<T>，Map<K, V>等泛型的解析
     *
     * @param content       json字符串
     * @param typeReference pojo的类型 ，new TypeReference<List<T>()
     * @return pojo对象
     */
    public synchronized <T> T readValue(String content, TypeReference<T> typeReference) {
        // Unlike the Class overload, there is no catch-all here, so an unchecked exception raised
        // during mapping reaches the caller; checked failures still return null. For example, new
        // TypeReference<List<Foo>>(){} keeps the element type that a plain List.class would lose.
        T pojo = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                pojo = objectMapper.readValue(content, typeReference);
            } catch (JsonParseException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            } catch (JsonMappingException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.w(TAG, content);
            }
        }
        return pojo;
    }

    /**
     * pojo对象转换为json字符串
     *
     * @param object pojo对象
     * @return json字符串
     */
    public synchronized String writeValueAsString(Object object) {
        // A null object yields null, not the JSON text "null"; a failure also yields null after
        // logging.
        String content = null;
        if (object != null) {
            try {
                content = objectMapper.writeValueAsString(object);
            } catch (JsonGenerationException e) {
                LogUtil.e(TAG, e.getMessage());
            } catch (JsonMappingException e) {
                LogUtil.e(TAG, e.getMessage());
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
        return content;
    }

}
