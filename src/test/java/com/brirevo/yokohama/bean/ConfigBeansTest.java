/*
 * Checks that the service-package config beans and the feature config list come back from Java
 * serialization unchanged. Every list slot of GFPackagesBean gets a list holding one default bean,
 * so each nested bean class goes through the stream. The round trip is judged by comparing
 * toString text, not the objects.
 */
package com.brirevo.yokohama.bean;

import com.brirevo.yokohama.bean.gfservicelist.*;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class ConfigBeansTest {

    @Test
    public void configModelsSurviveJavaSerialization() throws Exception {
        // Each setServices call takes a one-element list from Collections.singletonList, which is
        // Serializable, so the list wrapper itself does not fail the write.
        GFPackagesBean packages = new GFPackagesBean();
        GFActivitiesListBean activities = new GFActivitiesListBean();
        activities.setServices(Collections.singletonList(new GFActivityBean()));
        packages.setActivities(activities);
        GFBasicListBean basic = new GFBasicListBean();
        basic.setServices(Collections.singletonList(new GFBasicBean()));
        packages.setBasic(basic);
        GFConsumeListBean consume = new GFConsumeListBean();
        consume.setServices(Collections.singletonList(new GFConsumeBean()));
        packages.setConsume(consume);
        GFDailyLoginListBean dailyLogin = new GFDailyLoginListBean();
        dailyLogin.setServices(Collections.singletonList(new GFDailyLoginBean()));
        packages.setDailylogin(dailyLogin);
        GFRecalListBean recall = new GFRecalListBean();
        recall.setServices(Collections.singletonList(new GFRecallBean()));
        // Recall is the only bean here given a non-default String; every other bean keeps its
        // default field values.
        recall.setPackagename("com.example.recall");
        packages.setRecall(recall);
        GFServicesList services = new GFServicesList();
        services.setPackages(packages);
        FeatureMeConfigListBean feature = new FeatureMeConfigListBean();
        // Two beans are used here, not one, so a list with more than one element is also written.
        // Arrays.asList returns a Serializable list.
        feature.setList(Arrays.asList(new FeatureMeConfigBean(), new FeatureMeConfigBean()));

        // Both objects go into one byte buffer in this order, and they must be read back in the
        // same order.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of this block flushes its buffered bytes into the buffer.
        // Without that, toByteArray on the next step could miss part of the data.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(services);
            out.writeObject(feature);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The first readObject gives back services and the second gives back feature. Each is
            // compared with its source object through toString, so the check covers only what
            // toString prints.
            assertEquals(services.toString(), in.readObject().toString());
            assertEquals(feature.toString(), in.readObject().toString());
        }
    }
}
