/*
 * Builds a signed payment QR string. getQrCode Base64-decodes the payment data and appends the
 * current time in seconds as 4 big-endian bytes from intToBytesBig, joining them with mergeBytes.
 * It signs that joined array with SM2 using the given hex keys. It then returns hex of data,
 * timestamp, a fixed byte 21 and the signature.
 */
package com.evvatec.mvpart.xinjiang_subway.tools;

import android.util.Log;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.BCUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.autonavi.base.amap.mapcore.Convert;

import java.util.Date;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class SignUtils {

    /**
     * 原数组1+原数组2
     */
    public static byte[] mergeBytes( byte[] byte1, byte[] byte2){
        // The result is byte1 followed by byte2; for example, {1,2} and {3} give {1,2,3}.
        byte[] byte3 =  new  byte[byte1.length + byte2.length];
        System.arraycopy(byte1,  0 , byte3,  0 , byte1.length);
        System.arraycopy(byte2,  0 , byte3, byte1.length, byte2.length);
        return byte3;
    }

    /**
     * 二维码生成
     * @param put8Bytes 支付参数base64
     * @param privateKey 私钥
     * @param publicKey 公钥
     * @return
     */
    public static String getQrCode(String put8Bytes, String privateKey, String publicKey) {
        System.out.println("公钥：" + publicKey);
        Log.d("QrCode", "公钥:" + publicKey);
        // 1.时间戳
        long date = new Date().getTime();
        // 2.秒级时间戳转4字节
        byte[] buffer = intToBytesBig((int) (date / 1000));
        // 3.支付参数base64解码,data
        byte[] bytes1 = Base64.decode(put8Bytes);
        // 4.支付参数和4字节时间戳合并
        byte[] bytes2 = mergeBytes(bytes1,buffer);
        Log.d("QrCode", "原文:" + Convert.bytesToHexString(bytes2));
        // 5.使用SM2算法，对value进行签名，得到sign
        ECPrivateKeyParameters privateKeyParams = BCUtil.toSm2Params(privateKey);
        // A 130-character key loses its first two characters, leaving 128 hex characters: the
        // first 64 are x and the next 64 are y.
        if (publicKey.length() == 130) {
            publicKey = publicKey.substring(2);
        }
        ECPublicKeyParameters publicKeyParams = BCUtil.toSm2Params(publicKey.substring(0, 64),publicKey.substring(64, 128));// 前64位x,后64位y

        SM2 sm2 = new SM2(privateKeyParams, publicKeyParams);
        sm2.usePlainEncoding();
        sm2.setMode(SM2Engine.Mode.C1C2C3);
        // data
        byte[] signData = sm2.sign(bytes2, null);
        Log.d("QrCode", "签名长度:" + signData.length);
        Log.d("QrCode", "签名: " + HexUtil.encodeHexStr(signData));

        Log.d("QrCode", "验签结果: " + sm2.verify(bytes2, signData));

        // 拼接：data+4字节时间戳+固定字节21+sign
        String sb =  Convert.bytesToHexString(bytes1) +                                   // data
                     Convert.bytesToHexString(buffer)  +                                  // 时间戳
                     Convert.bytesToHexString(new byte[]{21}) +
                     HexUtil.encodeHexStr(signData);   // 签名

        Log.d("QrCode", "二维码: " + sb);

        return sb;    // 二维码内容
    }


    public static byte[] intToBytesBig(int value)
    {

        byte[] src = new byte[4];

        // Big-endian order, highest byte first; for example, 0x12345678 gives {0x12, 0x34, 0x56,
        // 0x78}.
        src[0] =  (byte) ((value >> 24) & 0xFF);

        src[1] =  (byte) ((value >> 16) & 0xFF);

        src[2] =  (byte) ((value >> 8) & 0xFF);

        src[3] =  (byte) (value &  0xFF);

        return src;

    }

}
