/*
 * Keeps one Paho Android MQTT connection for the signed-in shop session and feeds what arrives
 * into the app's view models. mqttConnect creates the client lazily and connects it
 * asynchronously. On success it applies buffer options and subscribes to a per-shop order topic
 * and a per-company shop topic. Order payloads can show or dismiss a cancel dialog, and they
 * update the order list, post an EventBus refresh and play a sound. Shop payloads go straight into
 * the shop info view model. disconnect clears mqttAndroidClient and sets reconnecting, so the next
 * successful connect builds a fresh client and posts MQTT_RE_CONNECT.
 */
package app.shop.api

import android.content.Context
import android.util.Log
import app.extension.dismissCancelDialog
import app.extension.showCancelDialog
import app.mqtt.order.MqttOrder
import app.mqtt.order.ShopMessage
import app.order.SoundPlayer
import app.event.EventMessage
import app.event.EventMessage.BusEventType
import org.eclipse.paho.client.mqttv3.MqttClient
import com.google.gson.Gson
import com.norvilia.shop.base.ShopApplication
import app.user.UserSession
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus
import app.log.Logger

class ShopMqttClient(private val context: Context) {

    /**
     * Null until mqttConnect runs with a signed-in user, and set back to null by disconnect; the
     * other methods use safe calls, so they do nothing while it is null.
     */
    var mqttAndroidClient: MqttAndroidClient? = null
    /**
     * Set by disconnect and cleared by the next successful connect, so MQTT_RE_CONNECT fires only
     * for a connect that follows a teardown, never for the first one.
     */
    private var reconnecting = false

    /**
     * Returns early without a client when UserSession.userInfo is null; subscriptions happen only
     * later, in onSuccess, because connect is asynchronous.
     */
    fun mqttConnect() {
        try {
            if (UserSession.userInfo == null) {
                Logger.e("jdoe Connect User Info Null!!!!!!!!!!!!!!!!!!!!!")
                return
            }

            // Set the broker url
            val brokerUrl = System.getProperty("shop.mqtt.url", "ssl://broker.example")

            // First check mqttAndroidClient is present or not

            if (mqttAndroidClient == null) {
                // Initialize the mqttAndroidClient only one time
                Logger.e("jdoe mqttAndroidClient Null!!!!!!!!!!!!!!!!!!!!! Set init")

                // generateClientId yields a new random id per client. With a clean session no
                // subscriptions survive, which is why onSuccess subscribes every time.
                mqttAndroidClient = MqttAndroidClient(context, brokerUrl, MqttClient.generateClientId())

            }

            // Connect the mqttAndroidClient object using this connOpts

            val token = mqttAndroidClient!!.connect(createConnectOptions())

            Logger.e("token "+token)
            token.actionCallback = object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    mqttAndroidClient = asyncActionToken.client as MqttAndroidClient?
                    mqttAndroidClient?.setBufferOpts(createBufferOptions())

                    Logger.e("jdoe Connect_success Success")

                    if(reconnecting){
                        reconnecting = false
                        EventBus.getDefault().post(EventMessage(BusEventType.MQTT_RE_CONNECT))
                    }


                    try {
                        // QoS 1 is at-least-once delivery, so handleMessage can receive the same
                        // order update more than once.
                        val topic = "Newtrack20/User/" + UserSession.userInfo?.shopIdx

                        mqttAndroidClient?.unsubscribe(topic)
                        mqttAndroidClient?.subscribe(topic, 1) { s: String, p: MqttMessage ->
                            handleMessage(s, p)
                        }

                    } catch (e: MqttException) {
                        e.printStackTrace()
                    }

                    // The shop topic is subscribed inside the same success callback, so both
                    // subscriptions exist only on a connected client.
                    topicShop()

                }

                // The failed client is torn down and reconnecting is set, so a later mqttConnect
                // starts from a new client.
                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Logger.e("jdoe  connect_fail Failure "+exception)

                    disconnect()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registered right after connect is requested; if the try block threw before a client
        // existed, the safe call skips this. connectionLost runs disconnect, which also clears
        // this callback.
        mqttAndroidClient?.setCallback(object : MqttCallback {

            override fun connectionLost(cause: Throwable?) {
                Logger.e("jdoe connectionLost connectionLost : $cause")
                cause?.printStackTrace()
                disconnect()
            }

            override  fun deliveryComplete(token: IMqttDeliveryToken?) {
                Logger.e("jdoe deliveryComplete deliveryComplete")
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                Logger.e("jdoe messageArrived $topic $message")
            }
        })

    }

    /**
     * The cached list is compared before setMqttData overwrites it. For example, a cached unpaid
     * cost of 5000 and an incoming COMPLETE with 8000 for the same orderIdx shows the dialog,
     * while an incoming 0 dismisses it.
     */
    private val handleMessage =
            fun(topic: String, message: MqttMessage) {
                Logger.d("jdoe  topic : $topic | msg : $message")
                Log.e(topic, String(message.payload))
                val gsonBuilder = Gson()
                val mqttOrder = gsonBuilder.fromJson(String(message.payload), MqttOrder::class.java)



                if (mqttOrder.data.orderState == "COMPLETE" && mqttOrder.data.unpaidOrderFoodCost > 0){
                    val list = ShopApplication.vmOrderList.data.value

                    if(list != null) {
                        for (item in list) {
                            if(mqttOrder.data.orderIdx == item.orderIdx && mqttOrder.data.unpaidOrderFoodCost > item.unpaidOrderFoodCost)
                            {
                                showCancelDialog(mqttOrder)
                            }

                        }
                    }

                }else if(mqttOrder.data.orderState == "COMPLETE" && mqttOrder.data.unpaidOrderFoodCost == 0)
                {
                    dismissCancelDialog(mqttOrder)
                }

                ShopApplication.vmOrderList.setMqttData(mqttOrder.data.toConvertListData())

                // orderIdx travels with the refresh event so listeners can tell which order
                // changed.
                EventBus.getDefault().post(
                        EventMessage(BusEventType.MQTT_REFRESH_ALL).apply {
                            orderIdx = mqttOrder.data.orderIdx
                        }
                )

                SoundPlayer.MqttPlaySound(mqttOrder)
            }

    /**
     * When the user has mqtt settings, the shuffled broker list becomes serverURIs, which Paho
     * uses instead of the constructor URL. shuffle reorders that list in place.
     */
    fun createConnectOptions(): MqttConnectOptions {
        val options = MqttConnectOptions()
        options.isCleanSession = true
        options.isAutomaticReconnect = true
        // Initialize the mqtt ConnectOptions

        val mqtt = UserSession.userInfo?.mqtt

        if (mqtt != null) {
            val brokerUrls = mqtt.brokerUrls

            /**
             * 브로커 무작위 연결
             */
            brokerUrls.shuffle()

            options.serverURIs = brokerUrls.toTypedArray()

            options.userName = mqtt.user
            options.password = mqtt.password.toCharArray()
        }

        return options
    }

    /**
     * Holds up to 100 outgoing messages while disconnected and persists them. With
     * deleteOldestMessages false, Paho refuses new publishes once the buffer is full.
     */
    fun createBufferOptions(): DisconnectedBufferOptions {
        val bufferOpts = DisconnectedBufferOptions()

        bufferOpts.isBufferEnabled = true
        bufferOpts.bufferSize = 100
        bufferOpts.isPersistBuffer = true
        bufferOpts.isDeleteOldestMessages = false

        return bufferOpts
    }

    /**
     * Sets reconnecting even when there is no client. Dropping the reference makes the next
     * mqttConnect construct a new client.
     */
    fun disconnect(){
        reconnecting = true

        if (mqttAndroidClient != null){

        mqttAndroidClient?.run {
            unregisterResources()
            close()
            disconnect(0)
            setCallback(null)
        }

        mqttAndroidClient = null

        }
    }

    /**
     * True only when a client exists and reports itself connected.
     */
    fun isConnect() : Boolean{

        return if (mqttAndroidClient == null) {
            false
        } else {
            mqttAndroidClient?.isConnected == true
        }
    }

    /**
     * Shop payloads are parsed as ShopMessage and handed to the shop info view model, with no
     * order comparison.
     */
    fun handleShopMessage(topic: String, message: MqttMessage) {
        Logger.d("jdoe  topicShop : $topic | msg : $message")
        Log.e(topic, String(message.payload))

        val gsonBuilder = Gson()
        val shopMessage = gsonBuilder.fromJson(String(message.payload), ShopMessage::class.java)
        ShopApplication.vmShopInfo.setMqttShopData(shopMessage)
    }

    fun topicShop() {

        try {
            // The unsubscribe before subscribe follows the same pattern as the order topic set up
            // in onSuccess.
            val topic = "Newtrack20/Shop/" + UserSession.userInfo?.companyIdx
            mqttAndroidClient?.unsubscribe(topic);
            mqttAndroidClient?.subscribe(topic, 1) { s: String, p: MqttMessage ->
                handleShopMessage(s, p)
            }

        } catch (e: MqttException) {
            e.printStackTrace()
        }

    }


}
