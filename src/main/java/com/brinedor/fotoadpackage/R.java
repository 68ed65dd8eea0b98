package com.brinedor.fotoadpackage;

public final class R {
}
