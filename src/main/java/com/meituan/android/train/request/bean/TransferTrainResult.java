/*
 * Holds one response of two-leg transfer train trips: an integer status, a message, and a list of
 * TransferTripShowVO entries that Gson fills by matching JSON keys to the public field names. Data
 * enters by two paths. The static mockResult parses the embedded MOCK_JSON sample and cuts its
 * list to a requested length. convert parses a JsonElement handed to it and turns a null result or
 * a non-zero status into a ConversionException before returning the new object. Neither path reads
 * or changes the instance it is called on, and each builds a fresh Gson and a fresh result, so
 * there is no shared state and no required call order. The @Keep annotation stops code shrinking
 * from removing or renaming the class and its members, which Gson's name-based mapping depends on.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.android.train.retrofit.ConvertData;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

/**
 * Description: 中转车次列表数据
 */
@Keep
public class TransferTrainResult implements ConvertData<TransferTrainResult> {

    /**
     * mock 的json数据
     */
    public static final String MOCK_JSON = "{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"arriveDate\": \"2018-01-05\",\n" +
            "            \"arriveTime\": \"21:11\",\n" +
            "            \"dayDiff\": \"0\",\n" +
            "            \"fromCityName\": \"哈尔滨\",\n" +
            "            \"fromStationName\": \"哈尔滨西\",\n" +
            "            \"fromStationTelecode\": \"VAB\",\n" +
            "            \"nativeTrainVO\": [\n" +
            "                {\n" +
            "                    \"arriveTime\": \"13:11\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"哈尔滨西\",\n" +
            "                    \"fromStationTelecode\": \"VAB\",\n" +
            "                    \"fromStationType\": \"0\",\n" +
            "                    \"fullTrainCode\": \"G1206\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 370.5,\n" +
            "                            \"seatPrice\": 370.5,\n" +
            "                            \"seatTypeName\": \"二等座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 547,\n" +
            "                            \"seatPrice\": 547,\n" +
            "                            \"seatTypeName\": \"一等座\",\n" +
            "                            \"seatYupiao\": 18\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 1150.5,\n" +
            "                            \"seatPrice\": 1150.5,\n" +
            "                            \"seatTypeName\": \"商务座\",\n" +
            "                            \"seatYupiao\": 7\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"05:07\",\n" +
            "                    \"runTimeMinute\": \"307\",\n" +
            "                    \"saleTime\": \"10:00\",\n" +
            "                    \"startTime\": \"08:04\",\n" +
            "                    \"toStationName\": \"秦皇岛\",\n" +
            "                    \"toStationTelecode\": \"QTP\",\n" +
            "                    \"toStationType\": \"1\",\n" +
            "                    \"trainCode\": \"G1206\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"0h000G120608\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"arriveTime\": \"21:11\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"秦皇岛\",\n" +
            "                    \"fromStationTelecode\": \"QTP\",\n" +
            "                    \"fromStationType\": \"1\",\n" +
            "                    \"fullTrainCode\": \"G1296\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 642,\n" +
            "                            \"seatPrice\": 642,\n" +
            "                            \"seatTypeName\": \"二等座\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 1037.5,\n" +
            "                            \"seatPrice\": 1037.5,\n" +
            "                            \"seatTypeName\": \"一等座\",\n" +
            "                            \"seatYupiao\": 6\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 2020,\n" +
            "                            \"seatPrice\": 2020,\n" +
            "                            \"seatTypeName\": \"商务座\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"07:29\",\n" +
            "                    \"runTimeMinute\": \"449\",\n" +
            "                    \"saleTime\": \"15:30\",\n" +
            "                    \"startTime\": \"13:42\",\n" +
            "                    \"toStationName\": \"西安北\",\n" +
            "                    \"toStationTelecode\": \"EAY\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"G1296\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"1g000G129302\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"runTime\": \"13:07\",\n" +
            "            \"runTimeMinute\": \"787\",\n" +
            "            \"startDate\": \"2018-01-05\",\n" +
            "            \"startTime\": \"08:04\",\n" +
            "            \"tag\": \"耗时最短\",\n" +
            "            \"toCityName\": \"西安\",\n" +
            "            \"toStationName\": \"西安北\",\n" +
            "            \"toStationTelecode\": \"EAY\",\n" +
            "            \"transferCityName\": \"秦皇岛\",\n" +
            "            \"transferStationName\": \"秦皇岛\",\n" +
            "            \"transferStationTelecode\": \"QTP\",\n" +
            "            \"transferTakeTime\": \"00:31\",\n" +
            "            \"transferTakeTimeMinute\": \"31\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"arriveDate\": \"2018-01-06\",\n" +
            "            \"arriveTime\": \"20:22\",\n" +
            "            \"dayDiff\": \"1\",\n" +
            "            \"fromCityName\": \"哈尔滨\",\n" +
            "            \"fromStationName\": \"哈尔滨\",\n" +
            "            \"fromStationTelecode\": \"HBB\",\n" +
            "            \"nativeTrainVO\": [\n" +
            "                {\n" +
            "                    \"arriveTime\": \"12:25\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"哈尔滨\",\n" +
            "                    \"fromStationTelecode\": \"HBB\",\n" +
            "                    \"fromStationType\": \"0\",\n" +
            "                    \"fullTrainCode\": \"K1528\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 40.5,\n" +
            "                            \"seatPrice\": 40.5,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 91.5,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 86.5,\n" +
            "                            \"seatPrice\": 94.5,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 129.5,\n" +
            "                            \"seatPrice\": 135.5,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 12\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 40.5,\n" +
            "                            \"seatPrice\": 40.5,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"02:50\",\n" +
            "                    \"runTimeMinute\": \"170\",\n" +
            "                    \"saleTime\": \"10:30\",\n" +
            "                    \"startTime\": \"09:35\",\n" +
            "                    \"toStationName\": \"长春\",\n" +
            "                    \"toStationTelecode\": \"CCT\",\n" +
            "                    \"toStationType\": \"1\",\n" +
            "                    \"trainCode\": \"K1528\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"01000K152805\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"arriveTime\": \"20:22\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"1\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"长春\",\n" +
            "                    \"fromStationTelecode\": \"CCT\",\n" +
            "                    \"fromStationType\": \"0\",\n" +
            "                    \"fullTrainCode\": \"K128\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 254.5,\n" +
            "                            \"seatPrice\": 254.5,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 449.5,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 434.5,\n" +
            "                            \"seatPrice\": 464.5,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 687.5,\n" +
            "                            \"seatPrice\": 717.5,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 254.5,\n" +
            "                            \"seatPrice\": 254.5,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"30:50\",\n" +
            "                    \"runTimeMinute\": \"1850\",\n" +
            "                    \"saleTime\": \"12:00\",\n" +
            "                    \"startTime\": \"13:32\",\n" +
            "                    \"toStationName\": \"西安\",\n" +
            "                    \"toStationTelecode\": \"XAY\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"K128\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"110000K12805\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"runTime\": \"34:47\",\n" +
            "            \"runTimeMinute\": \"2087\",\n" +
            "            \"startDate\": \"2018-01-05\",\n" +
            "            \"startTime\": \"09:35\",\n" +
            "            \"tag\": \"价格最低\",\n" +
            "            \"toCityName\": \"西安\",\n" +
            "            \"toStationName\": \"西安\",\n" +
            "            \"toStationTelecode\": \"XAY\",\n" +
            "            \"transferCityName\": \"长春\",\n" +
            "            \"transferStationName\": \"长春\",\n" +
            "            \"transferStationTelecode\": \"CCT\",\n" +
            "            \"transferTakeTime\": \"01:07\",\n" +
            "            \"transferTakeTimeMinute\": \"67\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"arriveDate\": \"2018-01-06\",\n" +
            "            \"arriveTime\": \"11:24\",\n" +
            "            \"dayDiff\": \"1\",\n" +
            "            \"fromCityName\": \"哈尔滨\",\n" +
            "            \"fromStationName\": \"哈尔滨东\",\n" +
            "            \"fromStationTelecode\": \"VBB\",\n" +
            "            \"nativeTrainVO\": [\n" +
            "                {\n" +
            "                    \"arriveTime\": \"21:25\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"哈尔滨东\",\n" +
            "                    \"fromStationTelecode\": \"VBB\",\n" +
            "                    \"fromStationType\": \"1\",\n" +
            "                    \"fullTrainCode\": \"K40\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 173.5,\n" +
            "                            \"seatPrice\": 173.5,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 315,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 296.5,\n" +
            "                            \"seatPrice\": 341,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 464.5,\n" +
            "                            \"seatPrice\": 493,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 13\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 173.5,\n" +
            "                            \"seatPrice\": 173.5,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"19:57\",\n" +
            "                    \"runTimeMinute\": \"1197\",\n" +
            "                    \"saleTime\": \"11:00\",\n" +
            "                    \"startTime\": \"01:28\",\n" +
            "                    \"toStationName\": \"北京\",\n" +
            "                    \"toStationTelecode\": \"BJP\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"K40\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"0300000K4006\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"arriveTime\": \"11:24\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"北京西\",\n" +
            "                    \"fromStationTelecode\": \"BXP\",\n" +
            "                    \"fromStationType\": \"0\",\n" +
            "                    \"fullTrainCode\": \"G89\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 515.5,\n" +
            "                            \"seatPrice\": 515.5,\n" +
            "                            \"seatTypeName\": \"二等座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 824.5,\n" +
            "                            \"seatPrice\": 824.5,\n" +
            "                            \"seatTypeName\": \"一等座\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 1627.5,\n" +
            "                            \"seatPrice\": 1627.5,\n" +
            "                            \"seatTypeName\": \"商务座\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"04:31\",\n" +
            "                    \"runTimeMinute\": \"271\",\n" +
            "                    \"saleTime\": \"08:00\",\n" +
            "                    \"startTime\": \"06:53\",\n" +
            "                    \"toStationName\": \"西安北\",\n" +
            "                    \"toStationTelecode\": \"EAY\",\n" +
            "                    \"toStationType\": \"1\",\n" +
            "                    \"trainCode\": \"G89\",\n" +
            "                    \"trainDate\": \"2018-01-06\",\n" +
            "                    \"trainNo\": \"2400000G8930\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"runTime\": \"33:56\",\n" +
            "            \"runTimeMinute\": \"2036\",\n" +
            "            \"startDate\": \"2018-01-05\",\n" +
            "            \"startTime\": \"01:28\",\n" +
            "            \"toCityName\": \"西安\",\n" +
            "            \"toStationName\": \"西安北\",\n" +
            "            \"toStationTelecode\": \"EAY\",\n" +
            "            \"transferCityName\": \"北京\",\n" +
            "            \"transferStationName\": \"北京\",\n" +
            "            \"transferStationTelecode\": \"BJP\",\n" +
            "            \"transferTakeTime\": \"09:28\",\n" +
            "            \"transferTakeTimeMinute\": \"568\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"arriveDate\": \"2018-01-06\",\n" +
            "            \"arriveTime\": \"12:47\",\n" +
            "            \"dayDiff\": \"1\",\n" +
            "            \"fromCityName\": \"哈尔滨\",\n" +
            "            \"fromStationName\": \"哈尔滨东\",\n" +
            "            \"fromStationTelecode\": \"VBB\",\n" +
            "            \"nativeTrainVO\": [\n" +
            "                {\n" +
            "                    \"arriveTime\": \"21:25\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"哈尔滨东\",\n" +
            "                    \"fromStationTelecode\": \"VBB\",\n" +
            "                    \"fromStationType\": \"1\",\n" +
            "                    \"fullTrainCode\": \"K40\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 173.5,\n" +
            "                            \"seatPrice\": 173.5,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 315,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 296.5,\n" +
            "                            \"seatPrice\": 341,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 464.5,\n" +
            "                            \"seatPrice\": 493,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 13\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 173.5,\n" +
            "                            \"seatPrice\": 173.5,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"19:57\",\n" +
            "                    \"runTimeMinute\": \"1197\",\n" +
            "                    \"saleTime\": \"11:00\",\n" +
            "                    \"startTime\": \"01:28\",\n" +
            "                    \"toStationName\": \"北京\",\n" +
            "                    \"toStationTelecode\": \"BJP\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"K40\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"0300000K4006\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"arriveTime\": \"12:47\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"北京西\",\n" +
            "                    \"fromStationTelecode\": \"BXP\",\n" +
            "                    \"fromStationType\": \"0\",\n" +
            "                    \"fullTrainCode\": \"G651\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 515.5,\n" +
            "                            \"seatPrice\": 515.5,\n" +
            "                            \"seatTypeName\": \"二等座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 824.5,\n" +
            "                            \"seatPrice\": 824.5,\n" +
            "                            \"seatTypeName\": \"一等座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 1627.5,\n" +
            "                            \"seatPrice\": 1627.5,\n" +
            "                            \"seatTypeName\": \"商务座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"05:49\",\n" +
            "                    \"runTimeMinute\": \"349\",\n" +
            "                    \"saleTime\": \"08:00\",\n" +
            "                    \"startTime\": \"06:58\",\n" +
            "                    \"toStationName\": \"西安北\",\n" +
            "                    \"toStationTelecode\": \"EAY\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"G651\",\n" +
            "                    \"trainDate\": \"2018-01-06\",\n" +
            "                    \"trainNo\": \"240000G6510M\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"runTime\": \"35:19\",\n" +
            "            \"runTimeMinute\": \"2119\",\n" +
            "            \"startDate\": \"2018-01-05\",\n" +
            "            \"startTime\": \"01:28\",\n" +
            "            \"toCityName\": \"西安\",\n" +
            "            \"toStationName\": \"西安北\",\n" +
            "            \"toStationTelecode\": \"EAY\",\n" +
            "            \"transferCityName\": \"北京\",\n" +
            "            \"transferStationName\": \"北京\",\n" +
            "            \"transferStationTelecode\": \"BJP\",\n" +
            "            \"transferTakeTime\": \"09:33\",\n" +
            "            \"transferTakeTimeMinute\": \"573\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"arriveDate\": \"2018-01-06\",\n" +
            "            \"arriveTime\": \"14:44\",\n" +
            "            \"dayDiff\": \"1\",\n" +
            "            \"fromCityName\": \"哈尔滨\",\n" +
            "            \"fromStationName\": \"哈尔滨东\",\n" +
            "            \"fromStationTelecode\": \"VBB\",\n" +
            "            \"nativeTrainVO\": [\n" +
            "                {\n" +
            "                    \"arriveTime\": \"12:08\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"0\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"哈尔滨东\",\n" +
            "                    \"fromStationTelecode\": \"VBB\",\n" +
            "                    \"fromStationType\": \"1\",\n" +
            "                    \"fullTrainCode\": \"K40\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 105,\n" +
            "                            \"seatPrice\": 105,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 195,\n" +
            "                            \"seatBookable\": 0,\n" +
            "                            \"seatMinPrice\": 184,\n" +
            "                            \"seatPrice\": 212,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 285,\n" +
            "                            \"seatPrice\": 303,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 14\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 105,\n" +
            "                            \"seatPrice\": 105,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"10:40\",\n" +
            "                    \"runTimeMinute\": \"640\",\n" +
            "                    \"saleTime\": \"11:00\",\n" +
            "                    \"startTime\": \"01:28\",\n" +
            "                    \"toStationName\": \"锦州\",\n" +
            "                    \"toStationTelecode\": \"JZD\",\n" +
            "                    \"toStationType\": \"1\",\n" +
            "                    \"trainCode\": \"K40\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"0300000K4006\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"arriveTime\": \"14:44\",\n" +
            "                    \"canBuyNow\": \"Y\",\n" +
            "                    \"controlDay\": 29,\n" +
            "                    \"dayDiff\": \"1\",\n" +
            "                    \"distance\": \"0\",\n" +
            "                    \"fromBaseData\": false,\n" +
            "                    \"fromStationName\": \"锦州\",\n" +
            "                    \"fromStationTelecode\": \"JZD\",\n" +
            "                    \"fromStationType\": \"1\",\n" +
            "                    \"fullTrainCode\": \"K2048\",\n" +
            "                    \"nativeSeatVO\": [\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 213,\n" +
            "                            \"seatPrice\": 213,\n" +
            "                            \"seatTypeName\": \"硬座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": 375,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 363,\n" +
            "                            \"seatPrice\": 388,\n" +
            "                            \"seatTypeName\": \"硬卧\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 572,\n" +
            "                            \"seatPrice\": 598,\n" +
            "                            \"seatTypeName\": \"软卧\",\n" +
            "                            \"seatYupiao\": 6\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"middleBerthPrice\": -1,\n" +
            "                            \"seatBookable\": 1,\n" +
            "                            \"seatMinPrice\": 213,\n" +
            "                            \"seatPrice\": 213,\n" +
            "                            \"seatTypeName\": \"无座\",\n" +
            "                            \"seatYupiao\": 9999\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"runTime\": \"25:45\",\n" +
            "                    \"runTimeMinute\": \"1545\",\n" +
            "                    \"saleTime\": \"16:30\",\n" +
            "                    \"startTime\": \"12:59\",\n" +
            "                    \"toStationName\": \"西安\",\n" +
            "                    \"toStationTelecode\": \"XAY\",\n" +
            "                    \"toStationType\": \"2\",\n" +
            "                    \"trainCode\": \"K2048\",\n" +
            "                    \"trainDate\": \"2018-01-05\",\n" +
            "                    \"trainNo\": \"12000K204809\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"runTime\": \"37:16\",\n" +
            "            \"runTimeMinute\": \"2236\",\n" +
            "            \"startDate\": \"2018-01-05\",\n" +
            "            \"startTime\": \"01:28\",\n" +
            "            \"toCityName\": \"西安\",\n" +
            "            \"toStationName\": \"西安\",\n" +
            "            \"toStationTelecode\": \"XAY\",\n" +
            "            \"transferCityName\": \"锦州\",\n" +
            "            \"transferStationName\": \"锦州\",\n" +
            "            \"transferStationTelecode\": \"JZD\",\n" +
            "            \"transferTakeTime\": \"00:51\",\n" +
            "            \"transferTakeTimeMinute\": \"51\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"message\": \"success\",\n" +
            "    \"status\": 0\n" +
            "}";
    /**
     * Outcome code read from the JSON "status" key. convert treats 0 as success and any other
     * value as failure. When the key is absent, Gson leaves the int at its default of 0, so a
     * response without status passes that check. The sample JSON sets it to 0.
     */
    public int status;

    /**
     * Text from the "message" key. On a non-zero status, convert uses it as the exception message,
     * so that message is null if the key was missing. In the sample it is "success", and nothing
     * in this class reads it on the success path.
     */
    public String message;

    /**
     * Trip entries from the "data" array, kept in JSON order. Each entry in the sample describes
     * one trip with two nativeTrainVO legs, a transfer station and a transfer wait time. The field
     * stays null when the key is missing or null. mockResult checks for that before truncating,
     * and convert passes it through unchanged. After mockResult, this may be a subList view rather
     * than the list Gson built.
     */
    public List<TransferTripShowVO> data;

    /**
     * mock 案例数据
     * @param count 需要的数目，防止返回数据过多
     */
    public static TransferTrainResult mockResult(final int count) {
        // Parses the constant sample with a new Gson on each call, so every caller gets its own
        // object and list and can change them without affecting other callers. MOCK_JSON is static
        // and Gson skips static fields, so it is never read into or written from the object. The
        // sample holds five trip entries, status 0 and message "success", so it would also pass
        // convert's status check, although this path does not go through convert.
        TransferTrainResult result = new Gson().fromJson(MOCK_JSON, TransferTrainResult.class);
        // Guards the truncation, because calling size() on a null list would throw. With the fixed
        // sample the list is present, so the guard only matters if MOCK_JSON is edited to drop the
        // "data" key or set it to null.
        if (result.data != null) {
            // Keeps the first min(size, count) entries in their original order. With the
            // five-entry sample, count 3 gives min(5, 3) = 3 entries, the first three trips. Count
            // 10 gives min(5, 10) = 5, so the whole list is kept, and count 0 gives an empty list.
            // A negative count makes the end index smaller than the start, and subList throws
            // instead of returning an empty list. The result is a view backed by the parsed list,
            // so all five parsed entries stay referenced behind it.
            result.data = result.data.subList(0, Math.min(result.data.size(), count));
        }
        // Returns the parsed object with status and message exactly as in the sample. Only the
        // data list has been shortened, and no validation like convert's is applied.
        return result;
    }

    /**
     * Parses dataJson into a new TransferTrainResult and accepts it only when it is non-null and
     * its status is 0. The fields of the object this is called on are never used, so any instance,
     * even one with every field at its default, can act as the converter.
     */
    @Override
    public TransferTrainResult convert(JsonElement dataJson) throws Exception {
        // Declared outside the try so the checks after parsing can use it. It is definitely
        // assigned by the time they run, because the catch block always throws.
        TransferTrainResult data;
        // Only the Gson call sits inside the try. The ConversionExceptions thrown by the later
        // null and status checks are therefore not caught and wrapped a second time here.
        try {
            // A new Gson per call with default settings: fields are matched by exact key name, and
            // static fields such as MOCK_JSON are skipped.
            Gson gson = new Gson();
            // Maps the tree onto the class. Gson returns null when dataJson is null or a JSON
            // null, which the check below handles. Unknown keys are ignored. A value whose type
            // does not fit its field throws instead, for example a string where data expects an
            // array.
            data = gson.fromJson(dataJson, TransferTrainResult.class);
        } catch (Exception e) {
            // Any failure during parsing is rethrown as a ConversionException. That includes
            // Gson's syntax or type exceptions and any other exception. The new exception carries
            // the original message and keeps the original exception as its cause, so callers of
            // convert deal with one exception type for bad input.
            throw new ConversionException(e.getMessage(), e);
        }

        // Reached when the input was null or a JSON null. A JSON object with none of the expected
        // keys does not land here. It yields a non-null object with status 0 and data null, which
        // the status check lets through and convert returns as a success.
        if (data == null) {
            // Uses a fixed message and passes no cause, since no underlying exception exists in
            // this case.
            throw new ConversionException("解析失败，数据为空", null);
        }
        // status 非0 时以服务端返回的 message 作为业务错误抛出
        if (data.status != 0) {
            // Only the message is carried into the exception, not the status value. A missing
            // message gives an exception whose message is null. For example, a response with
            // status 1 and message "no trains" fails with that text, while status 0 passes
            // whatever the message says.
            throw new ConversionException(data.message, null);
        }
        // Returned without trimming or checking data, so a successful result can still hold a null
        // or empty trip list. Code reading data needs to handle both cases.
        return data;
    }
}
