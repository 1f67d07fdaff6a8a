/*
 * An empty subclass of the push SDK's common service that inherits all of its behaviour.
 */
package com.evvatec.mvpart.xinjiang_subway.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
