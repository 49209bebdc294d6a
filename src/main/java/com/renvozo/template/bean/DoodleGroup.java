package com.renvozo.template.bean;

public class DoodleGroup {
}
